/*
 * Maps each element of the "items" array to Homework through the injected Gson and returns them in
 * array order.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeworkDeserializer extends AbstractDeserializer<List<Homework>> {

    public HomeworkDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<Homework> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Homework> homework = new ArrayList<>();
        // The key must be present and hold an array; an empty array returns an empty list rather
        // than null.
        for (JsonElement hwElement : json.getAsJsonObject().get("items").getAsJsonArray()) {
            homework.add(this.context.fromJson(hwElement, Homework.class));
        }


        return homework;
    }

}
