/*
 * Parses the "events" array into absences, sorts them by the absences' own ordering, and gives
 * each one an index counted within its event code.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.models.students.students.Absence;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AbsencesDeserializer implements JsonDeserializer<List<Absence>> {

    @Override
    public List<Absence> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The TreeSet orders by Absence.compareTo and keeps only the first of any absences that
        // compare as equal.
        Set<Absence> absences = new TreeSet<>(Absence::compareTo);
        for (JsonElement notificationElement : json.getAsJsonObject().get("events").getAsJsonArray()) {
            // A new default Gson is built for each element, so no adapters from the caller's Gson
            // apply to Absence.
            absences.add(new GsonBuilder().create().fromJson(notificationElement, Absence.class));
        }

        List<Absence> localAbsences = new ArrayList<>();
        int index = 0;
        int aba0Item = 0;
        int abr0Item = 0;
        int abr1Item = 0;
        // Each event type is numbered on its own counter
        for (Absence absence : absences) {
            // Example: sorted codes ABA0, ABR0, ABA0 and then one other code get indexes 1, 1, 2
            // and 1.
            Absence.EventCode eventCode = absence.getType();

            if (eventCode == Absence.EventCode.ABA0) {
                absence.setIndex(++aba0Item);
            } else if (eventCode == Absence.EventCode.ABR0) {
                absence.setIndex(++abr0Item);
            } else if (eventCode == Absence.EventCode.ABR1) {
                absence.setIndex(++abr1Item);
            } else {
                absence.setIndex(++index);
            }

            localAbsences.add(absence);
        }

        return localAbsences;
    }
}
