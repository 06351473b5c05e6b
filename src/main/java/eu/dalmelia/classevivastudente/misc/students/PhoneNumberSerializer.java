/*
 * Serializes a PhoneNumber as an object with the single key "cell". The context is not used.
 */
package eu.dalmelia.classevivastudente.misc.students;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import eu.dalmelia.classevivastudente.models.students.students.meetings.PhoneNumber;

import java.lang.reflect.Type;

public class PhoneNumberSerializer implements JsonSerializer<PhoneNumber> {
    @Override
    public JsonElement serialize(PhoneNumber src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();

        // There is no null check here, unlike the bacheca serializer, so the "cell" key is always
        // present.
        result.addProperty("cell", src.getPhoneNumber());

        return result;
    }
}
