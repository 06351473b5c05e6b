/*
 * Reads the "agenda" array and maps each element to Agenda with the injected Gson, keeping the
 * order of the array.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AgendaDeserializer extends AbstractDeserializer<List<Agenda>> {

    public AgendaDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<Agenda> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Agenda> agendaList = new ArrayList<>();
        // The "agenda" key must exist and hold an array; an empty array yields an empty list.
        for (JsonElement agendaElement : json.getAsJsonObject().get("agenda").getAsJsonArray()) {
            // Using this.context lets any adapters registered on that Gson apply to each Agenda.
            agendaList.add(this.context.fromJson(agendaElement, Agenda.class));
        }

        return agendaList;
    }
}
