/*
 * Uploads the content behind a Uri as a response to a Bacheca item, on the IntentService worker
 * thread. startUpload packs the Bacheca and the Uri into an intent. onHandleIntent reads the
 * bytes, Base64-encodes them into a BachecaRequest together with the file name, and passes the
 * request to performUpload. performUpload sends it through a ConditionalRequest as the last logged
 * user. A notification keyed by the Bacheca's hashCode shows the progress, and
 * UploadBachecaResponseReceiver broadcasts whether the upload completed or failed.
 */
package eu.dalmelia.classevivastudente.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.misc.UriFileHelper;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaRequest;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaResponse;
import eu.dalmelia.classevivastudente.receivers.UploadBachecaResponseReceiver;

import app.data.store.StudentDataStore;

import java.io.IOException;

public class UploadBachecaResponseService extends IntentService {
    /**
     * The action and extra keys must match between startUpload and onHandleIntent; an intent
     * carrying any other action is ignored.
     */
    private static final String ACTION_UPLOAD = "eu.dalmelia.classevivastudente.services.action.ACTION_UPLOAD";
    private static final String BUNDLE_BACHECA = "eu.dalmelia.classevivastudente.services.extra.BUNDLE_BACHECA";
    private static final String BUNDLE_URI = "BUNDLE_URI";

    public UploadBachecaResponseService() {
        super(UploadBachecaResponseService.class.getSimpleName());
    }

    /**
     * IntentService queues its intents, so several calls upload one after another on a single
     * worker thread rather than in parallel.
     */
    public static void startUpload(Context context, Bacheca bacheca, Uri uri) {
        context.startService(new Intent(context, UploadBachecaResponseService.class)
                .setAction(ACTION_UPLOAD)
                .putExtra(BUNDLE_BACHECA, bacheca)
                .putExtra(BUNDLE_URI, uri));
    }

    /**
     * The error and auth listeners both call this. It resets the builder's bar to 0 of 100 and
     * broadcasts a failure. It does not post the builder again, and the caller has already
     * cancelled the notification.
     */
    private void showProgress(NotificationCompat.Builder notification) {
        notification.setProgress(100, 0, false);
        UploadBachecaResponseReceiver.sendUploadFailed(UploadBachecaResponseService.this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService documents that the intent may be null when the service is restarted after
        // its process went away; in that case nothing happens.
        if (intent != null) {
            if (ACTION_UPLOAD.equals(intent.getAction())) {
                Bacheca bacheca = intent.getParcelableExtra(BUNDLE_BACHECA);
                Uri URI = intent.getParcelableExtra(BUNDLE_URI);

                // If reading throws IOException, a failure is broadcast and nothing is uploaded.
                byte[] bytes = new byte[0];
                UriFileHelper uriFileHelper = new UriFileHelper();
                try {
                    bytes = uriFileHelper.readBytes(URI, this);
                } catch (IOException e) {
                    e.printStackTrace();
                    UploadBachecaResponseReceiver.sendUploadFailed(this);
                    return;
                }
                String base64 = encodeBase64(bytes);

                // The file name is looked up again from the same Uri through the helper, and it
                // travels with the encoded content in a single request object.
                final BachecaRequest request = new BachecaRequest.Builder()
                        .fileName(uriFileHelper.getFileName(URI, this))
                        .file(base64)
                        .build();

                performUpload(bacheca, request);
            }
        }
    }

    /**
     * The receiver gets both the Bacheca and the uploaded file name.
     */
    private void broadcastUploadResult(Bacheca bacheca, BachecaRequest request) {
        UploadBachecaResponseReceiver.sendUploadCompleted(this, bacheca, request.getFileName());
    }

    private void performUpload(final Bacheca bacheca, final BachecaRequest request) {
        // The request authenticates as whichever user StudentDataStore last stored as logged in.
        final User loggedUser = new StudentDataStore().getLastLoggedUser();
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android 8 and later, the notification appears only if a channel with this id has been
        // created.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "cvv_channel");
        notification.setSmallIcon(R.mipmap.ic_launcher);
        notification.setContentTitle(getString(R.string.notification_upload_file_title));
        notification.setContentText(getString(R.string.notification_upload_file));
        // The notification starts as a full bar of 100 out of 100, and setOngoing makes it
        // non-dismissible while the upload runs.
        notification.setProgress(100, 100, false);
        notification.setOngoing(true);
        // The Bacheca's hashCode serves as the notification id, so every later cancel and notify
        // in this method targets this same entry.
        notificationManager.notify(bacheca.hashCode(), notification.build());

        // ConditionalRequest supplies the token; the lambda passes it to the API with the event
        // code, the publication id and the request built in onHandleIntent.
        ConditionalRequest<BachecaResponse> uploadAttachmentRequest = new ConditionalRequest<>(loggedUser, token -> Core.getInstance().getApi().markNoticeboardRead(token, bacheca.getEvtCode(), bacheca.getPubId(), request));
        // Cancelling first removes the ongoing entry. Reposting under the same id with
        // setOngoing(false) then leaves a dismissible notice that names the file. The broadcast is
        // sent after the notice is posted.
        uploadAttachmentRequest.setSuccessListener((token, code, response) -> {
            notificationManager.cancel(bacheca.hashCode());
            notification.setProgress(100, 100, false);
            notification.setOngoing(false);
            notification.setContentText(getString(R.string.notification_upload_file_completed, request.getFileName()));
            notificationManager.notify(bacheca.hashCode(), notification.build());
            broadcastUploadResult(bacheca, request);
        });
        // On error, the notification is removed and only the failure broadcast remains.
        uploadAttachmentRequest.setErrorListener(() -> {
            notificationManager.cancel(bacheca.hashCode());
            showProgress(notification);
        });
        // The placeholder shares this builder, so its changes affect the next notification built
        // from it.
        uploadAttachmentRequest.setPlaceholder(new UploadBachecaResponseListener(this, notification));
        // An authentication problem takes the same path as an error: the notification is cancelled
        // and a failure is broadcast.
        uploadAttachmentRequest.setAuthListener(() -> {
            notificationManager.cancel(bacheca.hashCode());
            showProgress(notification);
        });
        uploadAttachmentRequest.execute();
    }

    private String encodeBase64(byte[] bytes) {
        // Base64.DEFAULT pads with '=' and breaks lines every 76 characters. The output is about
        // 4/3 of the input, so for example 3000 bytes become 4000 characters plus line breaks.
        return new String(Base64.encode(bytes, Base64.DEFAULT));
    }
}
