/*
 * Loads the school periods. A cached load reads getPeriods. An online load sends the stored
 * periods tag, replaces the stored list for the user and passes the same list on. The ETag is
 * posted through StudentDataRequest.postPeriods.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Period;

import app.network.service.DiaryService;

import java.util.List;

public class PeriodsTask extends BaseLoader<List<Period>, DiaryService> {
    public PeriodsTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String user) {
        StudentDataRequest.postPeriods(user);
    }

    @Override
    protected void deliverFromCache() {
        List<Period> result = dataStore.getPeriods();

        if (listener != null)
            listener.onLoaded(result);
    }

    @Override
    public retrofit2.Call<List<Period>> createCall(String token) {
        String tag = StudentDataRequest.getPeriods();
        return getApi().getPeriods(tag, token);
    }

    @Override
    public PeriodsTask clone() {
        return new PeriodsTask(context, apiProvider);
    }

    @Override
    public void onSuccess(String user, int salt, List<Period> result) {
        // The user's stored periods are replaced as a whole, not merged with the new ones.
        dataStore.replacePeriods(result, user);

        if (listener != null)
            listener.onLoaded(result);
    }
}
