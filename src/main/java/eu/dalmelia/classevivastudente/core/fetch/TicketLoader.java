/*
 * Requests an authentication ticket over the network and passes it to the listener without storing
 * it. The ETag is neither recorded nor sent with the request.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.loginlibrary.models.Ticket;
import app.network.service.DiaryService;

import retrofit2.Call;

public class TicketLoader extends BaseLoader<Ticket, DiaryService> {

    public TicketLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    protected void deliverFromCache() {
        // Only ONLINE suits this loader: OFFLINE throws here at once, and FETCH throws here after
        // its request has started.
        throw new UnsupportedOperationException();
    }

    @Override
    public Call<Ticket> createCall(String etag) {
        return getApi().getAuthTicket();
    }

    @Override
    public void onETag(String etag) {

    }

    @Override
    public void onSuccess(String etag, int code, Ticket item) {
        if (listener != null)
            listener.onLoaded(item);
    }

    @Override
    public TicketLoader clone() {
        return new TicketLoader(context, apiProvider);
    }
}
