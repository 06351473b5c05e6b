/*
 * Fetches the list of cards from the network only, saving each card through its own save method
 * before handing the list to the listener. deliverFromCache throws, so of the three actions only
 * ONLINE works.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.models.students.students.Card;
import app.network.service.DiaryService;

import java.util.List;

import retrofit2.Call;

public class CardListLoader extends BaseLoader<List<Card>, DiaryService> {

    public CardListLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String etag) {

    }

    @Override
    protected void deliverFromCache() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Call<List<Card>> createCall(String etag) {
        return getApi().getCards("", etag);
    }

    @Override
    public void onSuccess(String etag, int code, List<Card> item) {
        // Every card is saved before the listener is told of the list.
        for (Card card : item)
            card.save();

        if (listener != null)
            listener.onLoaded(item);
    }

    @Override
    public CardListLoader clone() {
        return new CardListLoader(context, apiProvider);
    }
}
