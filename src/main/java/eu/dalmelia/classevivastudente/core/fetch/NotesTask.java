/*
 * Loads the student's notes, either all of them or only those of one day. An online result is
 * saved whole with saveNotesAsync and, when fromDate is set, filtered to that day before the
 * listener sees it. Cached loads read getNotesFrom or getNotes. fetchPlain and fetchWithNonce both
 * send the stored notes tag and differ only in passing null or the salt.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Note;

import app.network.service.DiaryService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotesTask extends SaltedLoader<List<Note>, DiaryService> {
    /**
     * Set by loadFromDate and cleared by reset. It selects both the cached read and the online
     * filter.
     */
    private Date fromDate;

    public NotesTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String user) {
        StudentDataRequest.postNotes(user);
    }

    @Override
    protected void deliverFromCache() {
        List<Note> result;

        if (fromDate != null)
            result = dataStore.getNotesFrom(fromDate);
        else
            result = dataStore.getNotes();

        if (listener != null)
            listener.onLoaded(result);
    }

    public void loadFromDate(Action action, Date fromDate) {
        this.fromDate = fromDate;
        load(action);
    }

    /**
     * With reload true, enableRandomization runs first. Otherwise this is the same as
     * load(action).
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
    public NotesTask clone() {
        return new NotesTask(context, apiProvider);
    }

    @Override
    public retrofit2.Call<List<Note>> fetchWithNonce(String token, String salt) {
        String hash = StudentDataRequest.getNotes();
        return getApi().getNotes(hash, token, salt);
    }

    @Override
    public void onSuccess(String user, int salt, List<Note> result) {
        // Saving happens before filtering, so the store keeps every note even when only one day is
        // delivered.
        dataStore.saveNotesAsync(result, user);

        if (fromDate != null) {
            result = filterByDate(result);
        }

        if (listener != null)
            listener.onLoaded(result);
    }

    @Override
    public retrofit2.Call<List<Note>> fetchPlain(String token) {
        String hash = StudentDataRequest.getNotes();
        return getApi().getNotes(hash, token, null);
    }

    /**
     * Keeps notes dated from fromDate through DateUtils2.endOfDay(fromDate), with both ends
     * included, so a note dated exactly fromDate passes. Null notes and undated notes are skipped.
     * Notes earlier on the same day than fromDate are dropped.
     */
    private List<Note> filterByDate(List<Note> result) {
        List<Note> ret = new ArrayList<>();

        for (Note note : result) {
            if (note == null || note.getDate() == null)
                continue;

            if (note.getDate().compareTo(fromDate) >= 0 && note.getDate().compareTo(DateUtils2.endOfDay(fromDate)) <= 0)
                ret.add(note);
        }

        return ret;
    }
}
