package eu.dalmelia.classevivastudente.misc.deserializers.students;

import d.b.b.f_2;
import d.b.b.j_2;
import d.b.b.l_2;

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
    public SubjectsDeserializer(f_2 context) {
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
    public List<Subject> a(l_2 json, Type typeOfT, j_2 context) {
        // A new list is built on each call. An empty array leaves it empty. Elements keep the
        // array's order.
        List<Subject> list = new ArrayList<>();

        for (l_2 elem : json.g().a("subjects").e()) {
            // Each element is converted with the context passed to the constructor, not with the
            // context parameter of this method. Changing one does not affect the other.
            list.add(this.context.a(elem, Subject.class));
        }

        return list;
    }
}
