/*
 * Reads the "cards" array into a list of Card objects, one per element, in array order.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.models.students.students.Card;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CardsDeserializer implements JsonDeserializer<List<Card>> {

    @Override
    public List<Card> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Card> studentCards = new ArrayList<>();
        // The "cards" key must hold an array; other keys of the wrapper are ignored.
        for (JsonElement cardElement : json.getAsJsonObject().get("cards").getAsJsonArray()) {
            // Parsed with a new default Gson for each element, not with the caller's context.
            studentCards.add(new GsonBuilder().create().fromJson(cardElement, Card.class));
        }

        return studentCards;
    }

}
