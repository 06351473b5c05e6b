/*
 * Loads the noticeboard list, serving the stored copy and saving each fresh copy with its ETag.
 * Through SaltedLoader, createCall goes to fetchWithNonce once randomization is on and to
 * fetchPlain otherwise. Both build the same noticeboard URL and differ only in the nonce argument,
 * which fetchPlain passes as null.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;
import app.network.service.DiaryService;

import java.util.List;

import retrofit2.Call;

public class BachecaListLoader extends SaltedLoader<List<Bacheca>, DiaryService> {

    public BachecaListLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String etag) {
        StudentDataRequest.postNoticeboard(etag);
    }

    @Override
    protected void deliverFromCache() {
        final List<Bacheca> bacheche = dataStore.getBacheca();
        if (listener != null)
            listener.onLoaded(bacheche);
    }

    @Override
    public Call<List<Bacheca>> fetchWithNonce(String etag, String nonce) {
        final String url = StudentDataRequest.getNoticeboard();
        return getApi().getNoticeboard(url, etag, nonce);
    }

    @Override
    public BachecaListLoader clone() {
        return new BachecaListLoader(context, apiProvider);
    }

    @Override
    public void onSuccess(String etag, int code, List<Bacheca> item) {
        dataStore.saveBachecaAsync(item, etag);
        if (listener != null)
            listener.onLoaded(item);
    }

    @Override
    public Call<List<Bacheca>> fetchPlain(String etag) {
        String url = StudentDataRequest.getNoticeboard();
        return getApi().getNoticeboard(url, etag, null);
    }

    /**
     * Randomization can only be switched on: passing false leaves an earlier true in place, since
     * nothing here or in SaltedLoader sets it back.
     */
    public void loadOptionallyRandomized(Action action, boolean random) {
        if (random) {
            enableRandomization();
        }

        load(action);
    }

}
