/*
 * Loads a student's absences, either all of them or those in a date range, from the network and
 * from a local store. The loadOn and loadBetween calls set startDate and endDate and then run the
 * base load. onETag, deliverFromCache, createCall and onSuccess all pick their branch by the same
 * test: endDate set, then startDate set, else neither. That keeps the request URL, the recorded
 * ETag, the cache read and the save on the same slice of data. When a network request finishes,
 * the base class calls reset, which clears both dates, so each load has to set them again.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Absence;
import app.network.service.DiaryService;

import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class AbsenceListLoader extends BaseLoader<List<Absence>, DiaryService> {

    /**
     * Both null selects all absences; endDate set selects the range branch; startDate alone
     * selects the single-date branch.
     */
    private Date startDate, endDate;

    public AbsenceListLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String etag) {
        if (endDate != null) {
            StudentDataRequest.postAbsencesBetween(startDate, endDate, etag);
        } else if (startDate != null) {
            StudentDataRequest.postAbsencesOn(startDate, etag);
        } else {
            StudentDataRequest.postAbsences(etag);
        }
    }

    @Override
    protected void deliverFromCache() {
        List<Absence> absences;
        if (endDate != null) {
            absences = dataStore.getAbsencesInRange(startDate, endDate);
        } else if (startDate != null) {
            absences = dataStore.getAbsencesFrom(startDate);
        } else {
            absences = dataStore.getAbsences();
        }

        if (listener != null)
            listener.onLoaded(absences);
    }

    public void loadOn(Action action, Date date) {
        // endOfDay turns one day into a range ending on that day, so loadOn always takes the range
        // branch, never the startDate-only one.
        Date end = DateUtils2.endOfDay(date);
        loadBetween(action, date, end);
    }

    public void loadBetween(Action action, Date start, Date end) {
        this.startDate = start;
        this.endDate = end;
        load(action);
    }

    @Override
    public AbsenceListLoader clone() {
        return new AbsenceListLoader(context, apiProvider);
    }

    @Override
    public Call<List<Absence>> createCall(String etag) {
        if (endDate != null) {
            // Both ends reach the API as eight-digit yyyyMMdd strings, so the time of day is
            // dropped from the query values.
            String formattedStart = DateUtils2.format(startDate, "yyyyMMdd");
            String formattedEnd = DateUtils2.format(endDate, "yyyyMMdd");
            String url = StudentDataRequest.getAbsencesBetween(startDate, endDate);
            return getApi().getAbsencesBetween(url, etag, formattedStart, formattedEnd);
        }

        if (startDate != null) {
            String formattedStart = DateUtils2.format(startDate, "yyyyMMdd");
            String url = StudentDataRequest.getAbsencesOn(startDate);
            return getApi().getAbsencesFrom(url, etag, formattedStart);
        }

        String url = StudentDataRequest.getAbsences();
        return getApi().getAbsences(url, etag);
    }

    @Override
    protected void reset() {
        // Runs from the request's finish listener, so the next call must go through loadOn or
        // loadBetween again to choose a slice.
        startDate = endDate = null;
    }

    @Override
    public void onSuccess(String etag, int code, List<Absence> item) {
        if (endDate != null) {
            dataStore.saveAbsencesInRangeAsync(item, startDate, endDate, etag);
        } else if (startDate != null) {
            dataStore.saveAbsencesOnDateAsync(item, startDate, etag);
        } else {
            dataStore.saveAbsencesAsync(item, etag);
        }
        if (listener != null)
            listener.onLoaded(item);
    }
}
