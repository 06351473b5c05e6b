/*
 * Loads the subject list from the store or the network, recording ETags through postSubjects. On a
 * network success it replaces the stored subjects on a new background thread. Only afterwards does
 * it post the listener call to the main thread, so a listener that reads the store sees the new
 * subjects.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Subject;
import app.network.service.DiaryService;

import java.util.List;

import retrofit2.Call;

public class SubjectListLoader extends BaseLoader<List<Subject>, DiaryService> {

    public SubjectListLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String etag) {
        StudentDataRequest.postSubjects(etag);
    }

    @Override
    protected void deliverFromCache() {
        final List<Subject> subjects = dataStore.getSubjects();
        if (listener != null)
            listener.onLoaded(subjects);
    }

    @Override
    public Call<List<Subject>> createCall(String etag) {
        final String url = StudentDataRequest.getSubjects();
        return getApi().getSubjects(url, etag);
    }

    @Override
    public SubjectListLoader clone() {
        return new SubjectListLoader(context, apiProvider);
    }

    @Override
    public void onSuccess(String etag, int code, List<Subject> item) {
        runInBackground(() -> {
            dataStore.replaceSubjects(item, etag);
            // Posting back keeps the listener on the main thread even though the replace ran on a
            // worker thread.
            runOnMainThread(() -> {
                if (listener != null)
                    listener.onLoaded(item);
            });
        });
    }
}
