/*
 * Loads the student's grades, either all of them or only those of one day. An online result is
 * saved whole with saveGradesAsync and, when fromDate is set, filtered to that day before it
 * reaches the listener. Cached loads read getGradesFrom or getGrades instead. The two fetch
 * methods differ only in passing the salt or null to getGrades, next to the stored grades tag.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

import app.network.service.DiaryService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GradesTask extends SaltedLoader<List<Grade>, DiaryService> {
    /**
     * Set by loadFromDate and cleared by reset. While it is set, online results are cut to this
     * day and cached ones come from getGradesFrom.
     */
    private Date fromDate;

    public GradesTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String user) {
        StudentDataRequest.postGrades(user);
    }

    @Override
    protected void deliverFromCache() {
        List<Grade> result;

        if (fromDate != null)
            result = dataStore.getGradesFrom(fromDate);
        else
            result = dataStore.getGrades();

        if (listener != null)
            listener.onLoaded(result);
    }

    public void loadFromDate(Action action, Date fromDate) {
        this.fromDate = fromDate;
        load(action);
    }

    /**
     * With reload true, enableRandomization runs before load. That call is the only difference
     * from a plain load(action).
     */
    public void loadOrRefresh(Action action, boolean reload) {
        if (reload)
            enableRandomization();

        load(action);
    }

    @Override
    protected void reset() {
        this.fromDate = null;
    }

    @Override
    public GradesTask clone() {
        return new GradesTask(context, apiProvider);
    }

    /**
     * Keeps grades dated from fromDate up to DateUtils2.endOfDay(fromDate), with both ends
     * included, and skips null grades and grades without a date. The lower bound is fromDate
     * itself, not the start of its day. So if fromDate is 10:00, a grade at 09:00 on the same day
     * is dropped.
     */
    private List<Grade> filterByDate(List<Grade> result) {
        List<Grade> ret = new ArrayList<>();

        for (Grade grade : result) {
            if (grade == null || grade.getDate() == null)
                continue;

            if (grade.getDate().compareTo(fromDate) >= 0 && grade.getDate().compareTo(DateUtils2.endOfDay(fromDate)) <= 0)
                ret.add(grade);
        }

        return ret;
    }

    @Override
    public retrofit2.Call<List<Grade>> fetchPlain(String token) {
        String hash = StudentDataRequest.getGrades();
        return getApi().getGrades(hash, token, null);
    }

    @Override
    public retrofit2.Call<List<Grade>> fetchWithNonce(String token, String salt) {
        String hash = StudentDataRequest.getGrades();

        return getApi().getGrades(hash, token, salt);
    }

    @Override
    public void onSuccess(String user, int salt, List<Grade> result) {
        // The full list is saved before filtering, so the store keeps every grade even when the
        // listener gets only one day.
        dataStore.saveGradesAsync(result, user);

        if (fromDate != null) {
            result = filterByDate(result);
        }

        if (listener != null)
            listener.onLoaded(result);
    }
}
