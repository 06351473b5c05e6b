package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.Document;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.SchoolReport;

import app.network.service.DiaryService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Online, every document and school report is checked on its own, and only those reported
 * available are stored and delivered.
 */
public class DocumentsTask extends BaseLoader<List<IDocument>, DiaryService> {
    /**
     * Counts items whose check has answered; set back to zero at the start of each onSuccess.
     */
    private int size = 0;

    public DocumentsTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String user) {
        StudentDataRequest.postDocuments(user);
    }

    @Override
    protected void deliverFromCache() {
        List<Document> documents = dataStore.getDocuments();
        List<SchoolReport> reports = dataStore.getSchoolReports();
        List<IDocument> result = new ArrayList<>();

        // Documents come first in the delivered list, then school reports.
        result.addAll(documents);
        result.addAll(reports);

        if (listener != null)
            listener.onLoaded(result);
    }

    @Override
    public retrofit2.Call<List<IDocument>> createCall(String token) {
        return getApi().getDocuments(token);
    }

    @Override
    public void onSuccess(String user, int salt, List<IDocument> result) {
        User currentUser = dataStore.getLastLoggedUser();

        // With no items, no check callback would ever run, so the empty list replaces the stored
        // documents here.
        if (result.isEmpty()) {
            dataStore.replaceDocuments(result, user);
            deliverFromCache();

            return;
        }

        // Collects the documents reported as available
        final List<IDocument> ret = new ArrayList<>();

        // ret and size are shared by all check callbacks of this response.
        size = 0;

        for (IDocument document : result) {
            // Documents are checked by hash, school reports through their confirm link
            if (document instanceof Document) {
                ConditionalRequest<Document.Status> request = new ConditionalRequest<>(currentUser, token -> {
                    return Core.getInstance().getApi().checkDocument(user, ((Document) document).getHash());
                });

                request.setSuccessListener((requestUser, requestSalt, status) -> {
                    // Keep only available documents
                    if (status.isAvailable())
                        ret.add(document);

                    countChecked(ret, result.size(), user);
                });

                // A failed check counts as not available
                request.setErrorListener(() -> countChecked(ret, result.size(), user));

                request.execute();
            } else {
                ConditionalRequest<okhttp3.ResponseBody> request = new ConditionalRequest<>(currentUser, token -> {
                    return Core.getInstance().getApi().fetchUrl(((SchoolReport) document).getConfirmLink());
                });

                request.setSuccessListener((requestUser, requestSalt, body) -> {
                    try {
                        // Any reply whose text contains "true" marks the report as available.
                        if (body.string().contains("true")) {
                            ret.add(document);
                        }
                    } catch (IOException e) {
                        // An unreadable reply counts as not available
                    } finally {
                        // Counted in finally so an unreadable reply still counts towards the
                        // total.
                        countChecked(ret, result.size(), user);
                    }
                });

                // A failed check counts as not available
                request.setErrorListener(() -> countChecked(ret, result.size(), user));

                request.execute();
            }
        }
    }

    /**
     * Counts one answered check. Once every item has been counted, the available ones are stored
     * and delivered; ret then holds them in the order their checks answered, not the order of
     * the response.
     */
    private void countChecked(List<IDocument> ret, int total, String user) {
        size++;

        if (size == total) {
            // Add all available documents to the data store
            dataStore.replaceDocuments(ret, user);
            deliverFromCache();
        }
    }

    @Override
    public DocumentsTask clone() {
        return new DocumentsTask(context, apiProvider);
    }
}
