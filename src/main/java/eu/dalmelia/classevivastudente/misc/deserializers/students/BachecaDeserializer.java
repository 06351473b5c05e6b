/*
 * Reads the "items" array into a list of Bacheca, one per element, in array order.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BachecaDeserializer implements JsonDeserializer<List<Bacheca>> {

    @Override
    public List<Bacheca> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Bacheca> bachecaList = new ArrayList<>();
        // "items" must be present and hold an array; an empty array gives an empty list.
        for (JsonElement agendaElement : json.getAsJsonObject().get("items").getAsJsonArray()) {
            // Each element gets a freshly built default Gson, so custom adapters from the caller
            // do not apply.
            bachecaList.add(new GsonBuilder().create().fromJson(agendaElement, Bacheca.class));
        }

        return bachecaList;
    }
}
