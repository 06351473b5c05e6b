/*
 * Loads the didactics folders. requestOnline fetches the teacher list through a
 * ConditionalRequest, replaces the stored teachers and then delivers getFolders from the store, so
 * online and cached loads end in the same read. The request is wired to the loader's errorHandler,
 * tokenSource, successHandler and responseHandler, and it posts its ETag through
 * StudentDataRequest.postDidactics.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Teacher;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Folder;

import app.network.service.DiaryService;

import java.util.List;

/**
 * Folders are fetched through a ConditionalRequest built in requestOnline; createCall and
 * onSuccess are not used and throw.
 */
public class FoldersTask extends BaseLoader<List<Folder>, DiaryService> {
    public FoldersTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    public void fetchFolders(String user, int salt, List<Folder> result) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws because ETag posting is done by the request's own listener, set in requestOnline.
     */
    @Override
    public void onETag(String user) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void deliverFromCache() {
        List<Folder> result = dataStore.getFolders();

        if (listener != null)
            listener.onLoaded(result);
    }

    @Override
    protected void requestOnline() {
        // The tag and the user are read once, before the request runs, so every call the request
        // builds uses the same values.
        String tag = StudentDataRequest.getDidactics();
        User  user = dataStore.getLastLoggedUser();

        ConditionalRequest<List<Teacher>> request = new ConditionalRequest<>(user, token -> {
            return ((DiaryService) getApi()).getDidactics(tag, token);
        });

        // The user and salt handed back by the request are not used. The whole teacher list
        // replaces the stored one before the folders are read back.
        request.setSuccessListener((user1, salt, result) -> {
            dataStore.replaceTeachers(result);
            deliverFromCache();
        });

        request.setETagListener(StudentDataRequest::postDidactics);
        request.setErrorListener(errorHandler);
        request.setAuthListener(tokenSource);
        request.setPlaceholder(successHandler);
        request.setNotModifiedListener(responseHandler);

        request.execute();
    }

    @Override
    public retrofit2.Call<List<Folder>> createCall(String token) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FoldersTask clone() {
        return new FoldersTask(context, apiProvider);
    }

    @Override
    public void onSuccess(String user, int salt, List<Folder> result) {
        throw new UnsupportedOperationException();
    }
}
