/*
 * Downloads a teacher's file attached to a homework entry in the background and reports the
 * outcome through DownloadAttachmentReceiver broadcasts. start puts the Homework into an explicit
 * intent for this IntentService. onHandleIntent sends the failed broadcast at once if the Homework
 * is missing; otherwise it builds a FileDownloader for the last logged-in user that fetches the
 * file by event code and event id. When the file is saved, a URI is resolved and the completed
 * broadcast carries the Homework and file. A download failure or an unprocessable login response
 * sends the failed broadcast.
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
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;
import eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver;

import app.data.store.StudentDataStore;
import login.request.LoginManager;
import timber.log.Timber;

public class DownloadHomeworkAttachmentService extends IntentService {

    /**
     * onHandleIntent checks this action. The explicit component in start routes it here.
     */
    private static final String ACTION_DOWNLOAD = "eu.dalmelia.classevivastudente.services.action.ACTION_DOWNLOAD";
    private static final String BUNDLE_HOMEWORK = "eu.dalmelia.classevivastudente.services.extra.BUNDLE_HOMEWORK";

    public DownloadHomeworkAttachmentService() {

        super("DownloadHomeworkAttachmentService");

    }

    public static void start(Context context, Homework homework) {

        Intent intent = new Intent(context, DownloadHomeworkAttachmentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(BUNDLE_HOMEWORK, homework);
        context.startService(intent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null && ACTION_DOWNLOAD.equals(intent.getAction())) {

            Homework homework = intent.getParcelableExtra(BUNDLE_HOMEWORK);
            // A missing Homework still produces a failed broadcast, so a waiting receiver always
            // gets an outcome.
            if (homework != null)
                downloadHomeworkAttachment(homework);
            else
                DownloadAttachmentReceiver.sendDownloadFailed(this);

        }

    }

    /**
     * The lambda receives a value supplied by FileDownloader and builds the request from the
     * homework's event code and id.
     */
    private void downloadHomeworkAttachment(Homework homework) {

        StudentDataStore store = new StudentDataStore();
        User user = store.getLastLoggedUser();

        FileDownloader downloader = FileDownloader.create(this, user, user.getPlainResponse(), s ->
                Core.getInstance().getApi().downloadTeacherFile(s, homework.getEvtCode(), homework.getEvtId()));

        downloader.setFileListener(file -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Only read permission is added for the view intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Uri uri;
            try {

                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

            } catch (IllegalArgumentException e) {

                uri = Uri.fromFile(file);
                Timber.e(e);

            }

            intent.setData(uri);

            // The Homework is sent back as the item, so the callback can match the file to its
            // entry.
            DownloadAttachmentReceiver.sendDownloadCompleted(this, homework, file);

        });

        // No progress listener is set here.
        downloader.setFailureListener((FileDownloader.FailureListener) () -> DownloadAttachmentReceiver.sendDownloadFailed(this));
        downloader.setCallbackOptions(new DownloadHomeworkAttachmentListener(this));
        downloader.setCallbackAdapter((LoginManager.OnUnprocessableListener) () -> DownloadAttachmentReceiver.sendDownloadFailed(this));
        // start() runs only after the listeners are set.
        downloader.start();

    }

}
