/*
 * Unwraps the "status" object from a response and maps it to StatusResponse with the injected Gson
 * rather than the callback context.
 */
package eu.dalmelia.classevivastudente.misc.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eu.dalmelia.classevivastudente.models.students.network.StatusResponse;

import java.lang.reflect.Type;

public class StatusDeserialiser extends AbstractDeserializer<StatusResponse> {

    public StatusDeserialiser(Gson context) {
        super(context);
    }

    @Override
    public StatusResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The key must be present and hold an object; a missing or non-object value makes this
        // call throw.
        JsonObject statusObj = json.getAsJsonObject().get("status").getAsJsonObject();

        return this.context.fromJson(statusObj, StatusResponse.class);
    }

}
