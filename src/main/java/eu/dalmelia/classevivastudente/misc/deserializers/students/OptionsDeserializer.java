/*
 * Unwraps the "options" object of a response and maps it to Options with a freshly built default
 * Gson.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eu.dalmelia.classevivastudente.models.students.students.Options;

import java.lang.reflect.Type;

public class OptionsDeserializer implements JsonDeserializer<Options> {

    @Override
    public Options deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Throws if "options" is missing or not an object.
        JsonObject optionsObject = json.getAsJsonObject().get("options").getAsJsonObject();
        // A default Gson means no adapters from the caller apply inside Options.
        return new GsonBuilder().create().fromJson(optionsObject, Options.class);
    }

}
