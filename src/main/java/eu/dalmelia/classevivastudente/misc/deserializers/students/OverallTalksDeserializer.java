/*
 * Reads a list of OverallTalk from whichever of two known array keys the response carries, parsing
 * it with the injected Gson.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;

import java.lang.reflect.Type;
import java.util.List;

public class OverallTalksDeserializer extends AbstractDeserializer<List<OverallTalk>> {

    /**
     * The order matters: when both keys are present, "overallTalks" wins.
     */
    private static final String[] keys = new String[] { "overallTalks", "overallTimeframe" };

    public OverallTalksDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<OverallTalk> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        for (String key : keys) {
            if (json.getAsJsonObject().has(key)) {
                JsonArray data = json.getAsJsonObject().get(key).getAsJsonArray();

                // The anonymous TypeToken keeps the List<OverallTalk> element type, so Gson builds
                // OverallTalk objects.
                return this.context.fromJson(data, new TypeToken<List<OverallTalk>>() {}.getType());
            }
        }

        // Reached only when neither key exists, so callers get null instead of an empty list.
        return null;
    }

}
