/*
 * Serves Plus items for one date from the local store only. loadFrom sets the date and calls the
 * base load, and deliverFromCache reads by that date. createCall, onSuccess and onETag all throw
 * UnsupportedOperationException, so OFFLINE is the working action.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.models.jalvefen.Plus;
import app.network.service.DiaryService;

import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class PlusListLoader extends BaseLoader<List<Plus>, DiaryService> {

    private Date date;

    public PlusListLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onSuccess(String etag, int code, List<Plus> plus) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onETag(String etag) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void deliverFromCache() {
        final List<Plus> pluses = dataStore.getPlus(date);
        if (listener != null)
            listener.onLoaded(pluses);
    }

    @Override
    public Call<List<Plus>> createCall(String etag) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void reset() {
        // reset runs only when a network request finishes, so OFFLINE loads leave the date in
        // place until the next loadFrom.
        date = null;
        super.reset();
    }

    @Override
    public BaseLoader<List<Plus>, DiaryService> clone() {
        return new PlusListLoader(context, apiProvider);
    }

    public void loadFrom(Action action, Date date) {
        this.date = date;
        load(action);
    }

}
