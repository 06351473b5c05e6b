package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.general_meetings.TimeFrame;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TimeFramesDeserializers extends AbstractDeserializer<List<TimeFrame>> {

    /**
     * Costruttore che richiama il costruttore della classe superiore
     *
     * @param context il {@link f_2} utilizzato per la deserializzazione
     */
    public TimeFramesDeserializers(Gson context) {
        super(context);
    }
    @Override
    public List<TimeFrame> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<TimeFrame> list = new ArrayList<>();

        // The key is the lowercase "timeframes". Elements are added in array order.
        for (JsonElement elem : json.getAsJsonObject().get("timeframes").getAsJsonArray()) {
            // Uses the constructor'JsonSerializationContext context, not the context parameter of this method.
            list.add(this.context.fromJson(elem, TimeFrame.class));
        }

        return list;
    }
}
