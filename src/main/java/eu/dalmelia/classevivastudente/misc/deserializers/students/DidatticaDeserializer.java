/*
 * Holds two mappers: the outer one turns the "didacticts" array into a list of Teacher in array
 * order, and a nested one unwraps the "item" object of a response into an Attachment.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.Teacher;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Attachment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DidatticaDeserializer implements JsonDeserializer<List<Teacher>> {

    @Override
    public List<Teacher> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Teacher> didTeachers = new ArrayList<>();
        // The key is spelled "didacticts" as it stands; it must be present as an array.
        for (JsonElement didElement : json.getAsJsonObject().get("didacticts").getAsJsonArray()) {
            // Each Teacher is parsed with a new default Gson, so adapters from the caller do not
            // reach its nested fields.
            didTeachers.add(new GsonBuilder().create().fromJson(didElement, Teacher.class));
        }

        return didTeachers;
    }

    /**
     * Unlike the outer class, parses with the injected Gson passed to its constructor.
     */
    public static class AttachmentDeserializer extends AbstractDeserializer<Attachment> {

        public AttachmentDeserializer(Gson context) {
            super(context);
        }

        @Override
        public Attachment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject attachmentObj = json.getAsJsonObject().get("item").getAsJsonObject();

            return this.context.fromJson(attachmentObj, Attachment.class);
        }
    }
}
