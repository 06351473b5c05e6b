/*
 * Builds the JSON for a BachecaRequest by hand, writing only the fields that are set rather than
 * relying on default reflection.
 */
package eu.dalmelia.classevivastudente.misc.students;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaRequest;

import java.lang.reflect.Type;

public class BachecaRequestSerializer implements JsonSerializer<BachecaRequest> {
    @Override
    public JsonElement serialize(BachecaRequest src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();

        // Null fields are left out instead of being written as JSON null, so a request with every
        // field null serializes to an empty object.
        if(src.getJoin() != null) {
            result.addProperty("join", src.getJoin());
        }
        if(src.getText() != null) {
            result.addProperty("text", src.getText());
        }
        if(src.getFileName() != null) {
            // The JSON key is lowercase "filename", even though the getter is getFileName.
            result.addProperty("filename", src.getFileName());
        }
        if(src.getFile() != null) {
            result.addProperty("file", src.getFile());
        }

        return result;
    }
}
