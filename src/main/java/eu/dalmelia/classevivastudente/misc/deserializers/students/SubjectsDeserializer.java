package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe per deserializzare, tramite un {@link f_2}, l'array "subjects" restituendo il risultato in formato {@link List} di {@link Subject}.
 */
public class SubjectsDeserializer extends AbstractDeserializer<List<Subject>> {

    /**
     * Costruttore che richiama il costruttore della classe superiore
     *
     * @param context il {@link f_2} utilizzato per la deserializzazione
     */
    public SubjectsDeserializer(Gson context) {
        super(context);
    }

    /**
     * Metodo che deserializza ogni elemento dell'array "subjects" in un {@link Subject}.
     * Alla fine restituisce la {@link List} deserializzata.
     *
     * @param json    l'oggetto che contiene l'array "subjects"
     * @param typeOfT il tipo di destinazione
     * @param context il contesto di deserializzazione
     * @return la {@link List} di {@link Subject} deserializzata
     */
    @Override
    public List<Subject> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A new list is built on each call. An empty array leaves it empty. Elements keep the
        // array'JsonSerializationContext order.
        List<Subject> list = new ArrayList<>();

        for (JsonElement elem : json.getAsJsonObject().get("subjects").getAsJsonArray()) {
            // Each element is converted with the context passed to the constructor, not with the
            // context parameter of this method. Changing one does not affect the other.
            list.add(this.context.fromJson(elem, Subject.class));
        }

        return list;
    }
}
