/*
 * Flattens an object whose keys name note types into one list, tagging each note with the type of
 * the array it came from.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.Note;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoteDeserializer extends AbstractDeserializer<List<Note>> {

    public NoteDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<Note> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Note> notes = new ArrayList<>();
        // Every top-level value must be an array; notes follow the order of the object's entries,
        // then the order within each array.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            for (JsonElement noteElement : entry.getValue().getAsJsonArray()) {
                Note note = this.context.fromJson(noteElement, Note.class);
                // The key must equal an EventType constant name exactly, or valueOf throws
                // IllegalArgumentException and the whole call fails.
                note.setType(Note.EventType.valueOf(entry.getKey()));

                notes.add(note);
            }
        }

        return notes;
    }
}
