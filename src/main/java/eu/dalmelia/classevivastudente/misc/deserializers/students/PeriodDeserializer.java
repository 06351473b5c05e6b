/*
 * Maps each element of the "periods" array to a Period using the injected Gson, keeping array
 * order.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.Period;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PeriodDeserializer extends AbstractDeserializer<List<Period>> {

    public PeriodDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<Period> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Period> periods = new ArrayList<>();
        // "periods" must be present and hold an array; an empty array gives an empty list.
        for (JsonElement periodElement : json.getAsJsonObject().get("periods").getAsJsonArray()) {
            // Parsing through this.context applies any adapters registered on the constructor's
            // Gson.
            periods.add(this.context.fromJson(periodElement, Period.class));
        }

        return periods;
    }

}
