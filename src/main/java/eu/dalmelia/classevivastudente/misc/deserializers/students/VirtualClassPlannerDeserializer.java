package eu.dalmelia.classevivastudente.misc.deserializers.students;

import d.b.b.f_2;
import d.b.b.j_2;
import d.b.b.l_2;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VirtualClassPlannerDeserializer extends AbstractDeserializer<List<VirtualClassPlanner>> {

    /**
     * Costruttore che richiama il costruttore della classe superiore
     *
     * @param context il {@link f_2} utilizzato per la deserializzazione
     */
    public VirtualClassPlannerDeserializer(f_2 context) {
        super(context);
    }

    @Override
    public List<VirtualClassPlanner> a(l_2 json, Type typeOfT, j_2 context) {
        List<VirtualClassPlanner> list = new ArrayList<>();

        // The key is "agenda" and does not follow the class name. Elements are added in array
        // order.
        for (l_2 elem : json.g().a("agenda").e()) {
            // Uses the constructor's context, not the context parameter of this method.
            list.add(this.context.a(elem, VirtualClassPlanner.class));
        }

        return list;
    }
}
