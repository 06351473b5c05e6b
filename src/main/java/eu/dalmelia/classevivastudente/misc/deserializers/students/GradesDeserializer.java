/*
 * Reads the "grades" array and maps each element to Grade with the injected Gson, keeping array
 * order.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GradesDeserializer extends AbstractDeserializer<List<Grade>> {

    public GradesDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<Grade> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Grade> grades = new ArrayList<>();
        // "grades" must be present and hold an array, otherwise this call throws; an empty array
        // gives an empty list.
        for (JsonElement gradeElement : json.getAsJsonObject().get("grades").getAsJsonArray()) {
            // Going through this.context lets any adapters registered on that Gson apply to Grade
            // fields.
            grades.add(this.context.fromJson(gradeElement, Grade.class));
        }

        return grades;
    }

}
