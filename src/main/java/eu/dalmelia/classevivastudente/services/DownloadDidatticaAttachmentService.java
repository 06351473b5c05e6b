/*
 * Downloads a teaching-material item in the background and reports the outcome through
 * DownloadAttachmentReceiver broadcasts. start puts the Content into an explicit intent for this
 * IntentService. onHandleIntent unpacks it on the worker thread and builds a FileDownloader for
 * the last logged-in user, whose request downloads the item by its content id. When the file is
 * saved, a URI is resolved and the completed broadcast is sent with the Content and file. A
 * download failure or an unprocessable login response sends the failed broadcast.
 */
package eu.dalmelia.classevivastudente.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.net.FileDownloader;
import eu.dalmelia.classevivastudente.models.students.FileReference;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Content;
import eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver;

import app.data.store.StudentDataStore;
import login.request.LoginManager;
import timber.log.Timber;

public class DownloadDidatticaAttachmentService extends IntentService {

    /**
     * onHandleIntent checks this action string. The explicit component in start routes the intent
     * to this service.
     */
    private static final String ACTION_DOWNLOAD = "eu.dalmelia.classevivastudente.services.action.ACTION_DOWNLOAD";
    private static final String BUNDLE_CONTENT = "eu.dalmelia.classevivastudente.services.extra.BUNDLE_CONTENT";

    public DownloadDidatticaAttachmentService() {

        super("DownloadDidatticaAttachmentService");

    }

    /**
     * The Content is passed as a Parcelable extra and unparceled again in onHandleIntent.
     */
    public static void start(Context context, Content content) {

        Intent intent = new Intent(context, DownloadDidatticaAttachmentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(BUNDLE_CONTENT, content);
        context.startService(intent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null && ACTION_DOWNLOAD.equals(intent.getAction())) {

            // If the extra is missing, content is null here and is used without a check.
            Content content = intent.getParcelableExtra(BUNDLE_CONTENT);
            downloadDidatticaAttachment(content);

        }

    }

    /**
     * The lambda receives a value supplied by FileDownloader and builds the download call for this
     * content id.
     */
    private void downloadDidatticaAttachment(Content content) {

        StudentDataStore store = new StudentDataStore();
        User user = store.getLastLoggedUser();

        FileDownloader downloader = FileDownloader.create(this, user, user.getPlainResponse(), s ->
                Core.getInstance().getApi().downloadDidacticItem(s, content.getContentId()));

        downloader.setFileListener(file -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Uri uri;
            try {

                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

            } catch (IllegalArgumentException e) {

                uri = Uri.fromFile(file);
                Timber.e(e);

            }

            intent.setData(uri);

            new FileReference.Builder()
                    .id(content.getContentId())
                    .type(FileReference.Type.DIDATTICA)
                    .path(file.getAbsolutePath())
                    .build();

            // The Content is sent back as the item, so the callback can tell which item the file
            // belongs to.
            DownloadAttachmentReceiver.sendDownloadCompleted(this, content, file);

        });

        // A download failure and an unprocessable login response both produce the same failed
        // broadcast.
        downloader.setFailureListener((FileDownloader.FailureListener) () -> DownloadAttachmentReceiver.sendDownloadFailed(this));
        // Progress is received but ignored.
        downloader.setProgressListener(progress -> {});
        downloader.setCallbackOptions(new DownloadDidatticaAttachmentListener(this));
        downloader.setCallbackAdapter((LoginManager.OnUnprocessableListener) () -> DownloadAttachmentReceiver.sendDownloadFailed(this));
        // start() is called only after every listener is set.
        downloader.start();

    }

}
