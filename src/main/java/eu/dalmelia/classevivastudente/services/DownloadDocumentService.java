/*
 * Downloads a report document in the background for the last logged-in user and reports the
 * outcome through DownloadAttachmentReceiver broadcasts. start puts the Document into an explicit
 * intent for this IntentService. onHandleIntent unpacks it on the worker thread. The
 * FileDownloader's request is the markDocumentRead call, keyed by the document's hash. When the
 * file is saved, a content URI is resolved and the completed broadcast carries the Document and
 * file. A download failure or an unprocessable login response sends the failed broadcast.
 */
package eu.dalmelia.classevivastudente.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.net.FileDownloader;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.Document;
import eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver;

import app.data.store.StudentDataStore;
import login.request.LoginManager;

public class DownloadDocumentService extends IntentService {

    /**
     * onHandleIntent checks this action. The explicit component in start decides which service
     * gets it.
     */
    private static final String ACTION_DOWNLOAD = "eu.dalmelia.classevivastudente.services.action.ACTION_DOWNLOAD";
    private static final String BUNDLE_DOCUMENT = "eu.dalmelia.classevivastudente.services.extra.BUNDLE_DOCUMENT";

    public DownloadDocumentService() {

        super("DownloadDocumentService");

    }

    /**
     * The Document goes in as a Parcelable extra and is unparceled again on the worker thread.
     */
    public static void start(Context context, Document document) {

        Intent intent = new Intent(context, DownloadDocumentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(BUNDLE_DOCUMENT, document);
        context.startService(intent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null && ACTION_DOWNLOAD.equals(intent.getAction())) {

            Document document = intent.getParcelableExtra(BUNDLE_DOCUMENT);
            downloadDocument(document);

        }

    }

    /**
     * The lambda receives a value supplied by FileDownloader and builds the request from the
     * document hash.
     */
    private void downloadDocument(Document document) {

        StudentDataStore store = new StudentDataStore();
        User user = store.getLastLoggedUser();

        FileDownloader downloader = FileDownloader.create(this, user, user.getPlainResponse(), s ->
                Core.getInstance().getApi().markDocumentRead(s, document.getHash()));

        downloader.setFileListener(file -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // No catch here: getUriForFile throws IllegalArgumentException for a file outside the
            // provider's configured paths, and then the completed broadcast below is not sent.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.setData(uri);

            // The Document is returned as the item, so the callback knows which document the file
            // belongs to.
            DownloadAttachmentReceiver.sendDownloadCompleted(this, document, file);

        });

        // A download failure and an unprocessable login response both end in the same failed
        // broadcast.
        downloader.setFailureListener((FileDownloader.FailureListener) () -> DownloadAttachmentReceiver.sendDownloadFailed(this));
        downloader.setProgressListener(progress -> {});
        downloader.setCallbackOptions(new DownloadDocumentListener(this));
        downloader.setCallbackAdapter((LoginManager.OnUnprocessableListener) () -> DownloadAttachmentReceiver.sendDownloadFailed(this));
        // start() is called only after all listeners are attached.
        downloader.start();

    }

}
