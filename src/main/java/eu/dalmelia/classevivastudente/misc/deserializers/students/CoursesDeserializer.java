/*
 * Maps each element of the "schoolbooks" array to a Course using the injected Gson, so the result
 * follows the order of the array.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.books.Course;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CoursesDeserializer extends AbstractDeserializer<List<Course>> {

    public CoursesDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<Course> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Course> courses = new ArrayList<>();
        // The key read is "schoolbooks", not "courses"; it must be present and hold an array, and
        // an empty array returns an empty list.
        for (JsonElement courseElement : json.getAsJsonObject().get("schoolbooks").getAsJsonArray()) {
            courses.add(this.context.fromJson(courseElement, Course.class));
        }

        return courses;
    }

}
