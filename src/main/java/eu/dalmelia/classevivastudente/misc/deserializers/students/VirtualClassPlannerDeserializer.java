package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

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
    public VirtualClassPlannerDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<VirtualClassPlanner> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<VirtualClassPlanner> list = new ArrayList<>();

        // The key is "agenda" and does not follow the class name. Elements are added in array
        // order.
        for (JsonElement elem : json.getAsJsonObject().get("agenda").getAsJsonArray()) {
            // Uses the constructor'JsonSerializationContext context, not the context parameter of this method.
            list.add(this.context.fromJson(elem, VirtualClassPlanner.class));
        }

        return list;
    }
}
