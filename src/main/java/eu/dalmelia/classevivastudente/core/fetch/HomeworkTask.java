/*
 * Fetches homework online only and passes the list straight to the listener without storing it.
 * load rejects every action except ONLINE and enables randomization on each accepted load.
 * deliverFromCache has no stored copy to read and throws.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.models.students.compiti.Homework;

import app.network.service.DiaryService;

import java.util.List;

public class HomeworkTask extends SaltedLoader<List<Homework>, DiaryService> {
    public HomeworkTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public retrofit2.Call<List<Homework>> fetchPlain(String token) {
        return getApi().getHomeworks(token, null);
    }

    @Override
    public retrofit2.Call<List<Homework>> fetchWithNonce(String token, String nonce) {
        return getApi().getHomeworks(token, nonce);
    }

    @Override
    public void onETag(String userId) {
        // not supported
    }

    @Override
    protected void deliverFromCache() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseLoader<List<Homework>, DiaryService> clone() {
        return new HomeworkTask(context, apiProvider);
    }

    /**
     * The list is neither saved nor sorted. The listener receives it as it came from the server.
     */
    @Override
    public void onSuccess(String user, int salt, List<Homework> result) {
        if (listener != null)
            listener.onLoaded(result);
    }

    /**
     * Any action other than ONLINE throws before the base load runs.
     */
    @Override
    public void load(Action action) {
        // Only online loads are supported
        if (!Action.ONLINE.equals(action))
            throw new UnsupportedOperationException();

        enableRandomization();
        super.load(action);
    }
}
