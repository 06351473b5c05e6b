/*
 * Reads the "calendar" array into a list of Day, one per element, in array order.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.models.students.students.Day;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DayDeserializer implements JsonDeserializer<List<Day>> {

    @Override
    public List<Day> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Day> days = new ArrayList<>();
        // "calendar" must be present as an array, or this call throws.
        for (JsonElement calendarElement : json.getAsJsonObject().get("calendar").getAsJsonArray()) {
            // A default Gson for each element means adapters registered elsewhere are not used for
            // Day.
            days.add(new GsonBuilder().create().fromJson(calendarElement, Day.class));
        }

        return days;
    }

}
