/*
 * Loads teachers with their meeting time frames for a date range. loadBetween sets the range
 * before load, and reset clears it. load refuses FETCH unless both dates are set, and it enables
 * randomization for ONLINE or FETCH when both dates are present. An online result is saved under
 * the range and user, then sorted by teacher name and delivered. A cached load returns every
 * stored meeting teacher, whatever the range.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;

import app.network.service.DiaryService;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TeachersTask extends SaltedLoader<List<MTeacher>, DiaryService> {
    private Date fromDate;
    private Date toDate;

    public TeachersTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    protected void reset() {
        this.fromDate = null;
        this.toDate = null;
    }

    @Override
    protected void deliverFromCache() {
        // We deliver the stored objects
        List<MTeacher> result = dataStore.getMeetingTeachers();

        if (listener != null)
            listener.onLoaded(result);
    }

    @Override
    public void load(Action action) {
        // FETCH throws unless both dates are set. ONLINE is not checked here.
        if (Action.FETCH.equals(action) && (this.fromDate == null || this.toDate == null))
            throw new UnsupportedOperationException();

        // Randomization needs a full range, so an ONLINE load without dates runs without it.
        if ((Action.ONLINE.equals(action) || Action.FETCH.equals(action)) && this.fromDate != null && this.toDate != null)
            enableRandomization();

        super.load(action);
    }

    @Override
    public void onETag(String userId) {
        // The ETag is keyed by the current range.
        StudentDataRequest.postMeetings(fromDate, toDate, userId);
    }

    @Override
    public TeachersTask clone() {
        return new TeachersTask(context, apiProvider);
    }

    @Override
    public retrofit2.Call<List<MTeacher>> fetchPlain(String token) {
        // Both ends are sent as eight digits: year, then month, then day.
        String f = DateUtils2.formatDate(fromDate, "yyyyMMdd");
        String t = DateUtils2.formatDate(toDate, "yyyyMMdd");

        return getApi().getTeacherFrames(token, f, t, null);
    }

    public void loadBetween(Action action, Date fromDate, Date toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;

        load(action);
    }

    @Override
    public retrofit2.Call<List<MTeacher>> fetchWithNonce(String token, String salt) {
        String f = DateUtils2.formatDate(fromDate, "yyyyMMdd");
        String t = DateUtils2.formatDate(toDate, "yyyyMMdd");

        return getApi().getTeacherFrames(token, f, t, salt);
    }

    @Override
    public void onSuccess(String user, int salt, List<MTeacher> result) {
        // A copy is saved in the background, so the sort below does not reorder the list it walks.
        dataStore.saveMeetingsAsync(new java.util.ArrayList<>(result), user, fromDate, toDate);

        // String.compareTo orders by character code and is case sensitive, so a teacher named
        // "Zeta" sorts before one named "alpha".
        Collections.sort(result, (o1, o2) -> {
            return o1.getTeacherName().compareTo(o2.getTeacherName());
        });

        if (listener != null)
            listener.onLoaded(result);
    }
}
