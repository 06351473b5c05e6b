/*
 * Maps the "lessons" array of a response to a list of Lesson with the injected Gson, in array
 * order.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.Lesson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LessonsDeserializer extends AbstractDeserializer<List<Lesson>> {

    public LessonsDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<Lesson> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Lesson> lessons = new ArrayList<>();
        // A missing or non-array "lessons" makes this call throw; an empty array yields an empty
        // list.
        for (JsonElement lessonElement : json.getAsJsonObject().get("lessons").getAsJsonArray()) {
            // this.context is used rather than the callback context, so adapters on the
            // constructor's Gson apply.
            lessons.add(this.context.fromJson(lessonElement, Lesson.class));
        }

        return lessons;
    }

}
