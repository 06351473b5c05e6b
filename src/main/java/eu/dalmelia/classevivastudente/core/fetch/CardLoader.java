/*
 * Loads a single card, either from the store through getCard or from the network. A card from the
 * network is saved through its own save method and then passed to the listener. No ETag is
 * recorded for cards.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.models.students.students.Card;
import app.network.service.DiaryService;

import retrofit2.Call;

public class CardLoader extends BaseLoader<Card, DiaryService> {

    public CardLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String etag) {

    }

    @Override
    protected void deliverFromCache() {
        Card card = dataStore.getCard();
        if (listener != null)
            listener.onLoaded(card);
    }

    @Override
    public Call<Card> createCall(String etag) {
        return getApi().getCard("", etag);
    }

    @Override
    public void onSuccess(String etag, int code, Card item) {
        // The card is saved before the listener hears of it.
        item.save();

        if (listener != null)
            listener.onLoaded(item);
    }

    @Override
    public CardLoader clone() {
        return new CardLoader(context, apiProvider);
    }
}
