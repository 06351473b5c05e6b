/*
 * Downloads one attachment of a noticeboard item in the background and reports the outcome through
 * DownloadAttachmentReceiver broadcasts. start packs the item and the attachment position into an
 * explicit intent for this IntentService. onHandleIntent unpacks them on the service's worker
 * thread. A FileDownloader is then built for the last logged-in user, and its request fetches the
 * attachment by event code, publication id and position. When the file is saved, a URI is resolved
 * and the completed broadcast is sent with the item and file. A download failure or an
 * unprocessable login response sends the failed broadcast.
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
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;
import eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver;

import app.data.store.StudentDataStore;
import login.request.LoginManager;
import timber.log.Timber;

public class DownloadBachecaAttachmentService extends IntentService {

    /**
     * onHandleIntent checks this action. The explicit component set in start decides which service
     * receives the intent.
     */
    private static final String ACTION_DOWNLOAD = "eu.dalmelia.classevivastudente.services.action.ACTION_DOWNLOAD";
    private static final String BUNDLE_BACHECA = "eu.dalmelia.classevivastudente.services.extra.BUNDLE_BACHECA";
    /**
     * Key for the index of the attachment inside the noticeboard item.
     */
    private static final String BUNDLE_POSITION = "BUNDLE_POSITION";

    public DownloadBachecaAttachmentService() {

        super("DownloadBachecaAttachmentService");

    }

    /**
     * The Bacheca travels as a Parcelable extra, so the service works on its own copy after
     * unparceling.
     */
    public static void start(Context context, Bacheca bacheca, int position) {

        Intent intent = new Intent(context, DownloadBachecaAttachmentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(BUNDLE_BACHECA, bacheca);
        intent.putExtra(BUNDLE_POSITION, position);
        context.startService(intent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null && ACTION_DOWNLOAD.equals(intent.getAction())) {

            Bacheca bacheca = intent.getParcelableExtra(BUNDLE_BACHECA);
            // If the position extra is missing, it defaults to 0.
            int position = intent.getIntExtra(BUNDLE_POSITION, 0);
            downloadBachecaAttachment(bacheca, position);

        }

    }

    /**
     * Builds and starts the download. The lambda receives a value supplied by FileDownloader and
     * returns the attachment request for this item and position.
     */
    private void downloadBachecaAttachment(Bacheca bacheca, int position) {

        StudentDataStore store = new StudentDataStore();
        User user = store.getLastLoggedUser();

        FileDownloader downloader = FileDownloader.create(this, user, user.getPlainResponse(), s ->
                Core.getInstance().getApi().getNoticeboardAttachment(s, bacheca.getEvtCode(), bacheca.getPubId(), position));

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
                    .id(bacheca.getPubId())
                    .type(FileReference.Type.BACHECA)
                    .position(position)
                    .path(file.getAbsolutePath())
                    .build();

            // Sending the Bacheca as the item means the receiving callback gets a Bacheca and the
            // saved File.
            DownloadAttachmentReceiver.sendDownloadCompleted(this, bacheca, file);

        });

        // A download failure and an unprocessable login response end in the same failed broadcast,
        // so the receiver cannot tell the two apart.
        downloader.setFailureListener((FileDownloader.FailureListener) () -> DownloadAttachmentReceiver.sendDownloadFailed(this));
        // Progress updates are received but ignored.
        downloader.setProgressListener(progress -> {});
        downloader.setCallbackOptions(new DownloadBachecaAttachmentListener(this));
        downloader.setCallbackAdapter((LoginManager.OnUnprocessableListener) () -> DownloadAttachmentReceiver.sendDownloadFailed(this));
        // Everything is configured first and start() comes last, so every callback is in place
        // before any result can arrive.
        downloader.start();

    }

}
