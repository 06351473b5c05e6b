/*
 * Loads the details of one noticeboard item, chosen by an item id and a position, through a call
 * that also marks the item as read. loadBacheca sets both values and then loads. The cache read
 * and the save are keyed by position alone, through static StudentDataStore methods. reset
 * restores position to -1, the value load rejects, so each request needs a fresh loadBacheca.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaResponse;
import app.data.store.StudentDataStore;
import app.network.service.DiaryService;

import retrofit2.Call;

public class BachecaLoader extends BaseLoader<BachecaResponse, DiaryService> {

    private String bachecaId;
    /**
     * -1 means no item is chosen; load throws UnsupportedOperationException while the field holds
     * it.
     */
    private int position = -1;

    public BachecaLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String etag) {
        StudentDataRequest.postNoticeboardInfo(bachecaId, position, etag);
    }

    @Override
    protected void deliverFromCache() {
        final BachecaResponse bachecaResponse = StudentDataStore.getBachecaResponse(position);
        if (listener != null)
            listener.onLoaded(bachecaResponse);
    }

    @Override
    public Call<BachecaResponse> createCall(String etag) {
        String url = StudentDataRequest.getNoticeboardInfo(bachecaId, position);
        return getApi().markNoticeboardItemRead(etag, bachecaId, position);
    }

    @Override
    protected void reset() {
        position = -1;
        bachecaId = null;
    }

    @Override
    public BachecaLoader clone() {
        return new BachecaLoader(context, apiProvider);
    }

    @Override
    public void onSuccess(String etag, int code, BachecaResponse item) {
        // Stored under the position only, so the same position reached through a different id
        // shares one cache entry.
        StudentDataStore.saveBachecaResponseAsync(item, position);
        if (listener != null)
            listener.onLoaded(item);
    }

    // A position has to be set before loading
    @Override
    public void load(Action action) {
        if (position == -1)
            throw new UnsupportedOperationException();
        super.load(action);
    }

    public void loadBacheca(Action action, String id, int position) {
        this.position = position;
        // Both fields are set before this.load, so its position check sees the new value.
        this.bachecaId = id;
        this.load(action);
    }
}
