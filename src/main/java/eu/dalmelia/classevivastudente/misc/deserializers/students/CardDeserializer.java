/*
 * Unwraps the single "card" object from a response and maps it to Card with the injected Gson.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.Card;

import java.lang.reflect.Type;

public class CardDeserializer extends AbstractDeserializer<Card> {

    public CardDeserializer(Gson context) {
        super(context);
    }

    @Override
    public Card deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Throws if "card" is absent or not an object; the wrapper's other fields are ignored.
        JsonObject cardObj = json.getAsJsonObject().get("card").getAsJsonObject();

        return this.context.fromJson(cardObj, Card.class);
    }

}
