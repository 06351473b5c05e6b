/*
 * Loads a student's diary contents from the network or from the local StudentDataStore and hands
 * them to one ContentsListener. load() sends the school and student codes plus a query built from
 * the last logged user's role, saves a copy of the reply and then calls the listener.
 * loadFromCache() reads what is stored for the given date instead. A listener must be set before
 * results arrive, because nothing is kept for a listener added later.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.misc.UserRole;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;
import eu.dalmelia.classevivastudente.models.students.User;

import app.data.store.StudentDataStore;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiaryContentLoader {
    private Date date;
    private String studentCode;
    private String schoolCode;
    private Context context;
    private StudentDataStore cache;
    /**
     * Read only by loadFromCache: true picks getTopContentsDiary and false picks getContentsDiary.
     * load ignores it.
     */
    private boolean fromCache;

    private ContentsListener listener;

    public DiaryContentLoader(Date date, String studentCode, String schoolCode, Context context, boolean fromCache) {
        this.date = date;
        this.studentCode = studentCode;
        this.schoolCode = schoolCode;
        this.context = context;
        this.fromCache = fromCache;
        this.cache = new StudentDataStore();
    }

    /**
     * Leaves fromCache at its default of false, so loadFromCache reads through getContentsDiary.
     */
    public DiaryContentLoader(Date date, String studentCode, String schoolCode, Context context) {
        this.date = date;
        this.studentCode = studentCode;
        this.schoolCode = schoolCode;
        this.context = context;
        this.cache = new StudentDataStore();
    }

    /**
     * The query is UserRole's string form of the last logged user in the store. The date plays no
     * part in the network request.
     */
    private String buildQuery() {
        User user = cache.getLastLoggedUser();
        UserRole role = UserRole.fromUser(user);

        return role.toString();
    }

    public void setListener(ContentsListener listener) {
        this.listener = listener;
    }

    public void load() {
        Context context = this.context;
        Core.getInstance().getApi().getContents(this.schoolCode, this.studentCode, buildQuery()).enqueue(new Callback<List<ContentsDiary>>() {
            @Override
            public void onResponse(Call<List<ContentsDiary>> call, Response<List<ContentsDiary>> response) {
                // Nothing is saved or delivered when response.body() returns null.
                if (response.body() != null) {
                    // The store saves a copy on its own thread, while the listener may change the list;
                    // the listener hears once the copy is stored, as the day pages read it from there.
                    cache.saveContentsDiaryAsync(new java.util.ArrayList<>(response.body()), context, () -> {
                        if (listener != null)
                            listener.onContentsLoaded(response.body());
                    });
                }
            }

            // A failed call leaves the store unchanged and the listener uncalled.
            @Override
            public void onFailure(Call<List<ContentsDiary>> call, Throwable t) {

            }
        });
    }

    /**
     * With a null date nothing happens and the listener is not called. Otherwise the store is read
     * on the calling thread and the result is delivered at once.
     */
    public void loadFromCache() {
        if (date != null) {
            Context context = this.context;
            List<ContentsDiary> contents;

            if (fromCache)
                contents = cache.getTopContentsDiary(date, context);
            else
                contents = cache.getContentsDiary(date, context);

            if (listener != null)
                listener.onContentsLoaded(contents);
        }
    }

    public interface ContentsListener {
        void onContentsLoaded(List<ContentsDiary> contents);
    }
}
