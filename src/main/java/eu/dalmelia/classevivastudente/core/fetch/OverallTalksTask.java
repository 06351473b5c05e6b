/*
 * Loads the list of overall talks, from the store through getOverallTalks or from the API.
 * fetchPlain and fetchWithNonce differ only in passing null or the salt. loadOrRefresh enables
 * randomization first when refresh is true. An online result replaces the stored talks on a
 * background thread, and only after that is the listener called back on the main thread.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;

import app.network.service.DiaryService;

import java.util.List;

public class OverallTalksTask extends SaltedLoader<List<OverallTalk>, DiaryService> {
    public OverallTalksTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    protected void deliverFromCache() {
        List<OverallTalk> result = dataStore.getOverallTalks();

        if (listener != null)
            listener.onLoaded(result);
    }

    @Override
    public void onETag(String user) {
        StudentDataRequest.postGeneralMeetings(user);
    }

    @Override
    public retrofit2.Call<List<OverallTalk>> fetchPlain(String token) {
        return getApi().getOverallTalks(token, null);
    }

    public void loadOrRefresh(Action action, boolean refresh) {
        if (refresh)
            enableRandomization();

        load(action);
    }

    @Override
    public retrofit2.Call<List<OverallTalk>> fetchWithNonce(String token, String salt) {
        return getApi().getOverallTalks(token, salt);
    }

    @Override
    public BaseLoader<List<OverallTalk>, DiaryService> clone() {
        return new OverallTalksTask(context, apiProvider);
    }

    @Override
    public void onSuccess(String user, int salt, List<OverallTalk> result) {
        // The listener runs only after the replace finishes, so a listener that reads the store
        // sees the new talks.
        runInBackground(() -> {
            dataStore.replaceOverallTalks(result);

            runOnMainThread(() -> {
                if (listener != null)
                    listener.onLoaded(result);
            });
        });
    }
}
