/*
 * Uploads the content behind a Uri as a file attached to a Homework item, on the IntentService
 * worker thread. startUpload puts the Homework and the Uri into an intent. onHandleIntent reads
 * and Base64-encodes the bytes into a HomeworkFile carrying the file name, and passes it to
 * performUpload. performUpload sends it through a ConditionalRequest as the last logged user. A
 * notification keyed by the Homework's hashCode tracks the upload, and
 * UploadHomeworkResponseReceiver broadcasts whether it completed or failed.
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
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;
import eu.dalmelia.classevivastudente.models.students.compiti.HomeworkFile;
import eu.dalmelia.classevivastudente.receivers.UploadHomeworkResponseReceiver;

import app.data.store.StudentDataStore;

import java.io.IOException;

import okhttp3.ResponseBody;

public class UploadHomeworkResponseService extends IntentService {
    /**
     * This action string has the same value as the one in UploadBachecaResponseService. Intents
     * here name this class explicitly, so the shared value does not mix up the two services.
     */
    private static final String ACTION_UPLOAD = "eu.dalmelia.classevivastudente.services.action.ACTION_UPLOAD";
    private static final String BUNDLE_HOMEWORK = "eu.dalmelia.classevivastudente.services.extra.BUNDLE_HOMEWORK";
    private static final String BUNDLE_URI = "BUNDLE_URI";

    public UploadHomeworkResponseService() {
        super(UploadBachecaResponseService.class.getSimpleName());
    }

    /**
     * IntentService queues its intents, so several uploads run one after another on a single
     * worker thread.
     */
    public static void startUpload(Context context, Homework homework, Uri uri) {
        context.startService(new Intent(context, UploadHomeworkResponseService.class)
                .setAction(ACTION_UPLOAD)
                .putExtra(BUNDLE_HOMEWORK, homework)
                .putExtra(BUNDLE_URI, uri));
    }

    /**
     * The error and auth listeners both call this. It resets the builder's bar to 0 of 100 and
     * broadcasts a failure, without posting the builder again.
     */
    private void showProgress(NotificationCompat.Builder notification) {
        notification.setProgress(100, 0, false);
        UploadHomeworkResponseReceiver.sendUploadFailed(UploadHomeworkResponseService.this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, which IntentService may pass when restarting after the process died, does
        // nothing.
        if (intent != null) {
            if (ACTION_UPLOAD.equals(intent.getAction())) {
                Homework homework = intent.getParcelableExtra(BUNDLE_HOMEWORK);
                Uri URI = intent.getParcelableExtra(BUNDLE_URI);

                // On an IOException a failure is broadcast and nothing is uploaded.
                byte[] bytes = new byte[0];
                UriFileHelper uriFileHelper = new UriFileHelper();
                try {
                    bytes = uriFileHelper.readBytes(URI, this);
                } catch (IOException e) {
                    e.printStackTrace();
                    UploadHomeworkResponseReceiver.sendUploadFailed(this);
                    return;
                }
                String base64 = encodeBase64(bytes);

                // The file name comes from a second lookup on the same Uri and is bundled with the
                // encoded content.
                HomeworkFile file = new HomeworkFile.Builder()
                        .fileName(uriFileHelper.getFileName(URI, this))
                        .file(base64)
                        .build();

                performUpload(homework, file);
            }
        }
    }

    private void performUpload(Homework homework, HomeworkFile file) {
        // Uploads authenticate as the user StudentDataStore last stored as logged in.
        User loggedUser = new StudentDataStore().getLastLoggedUser();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android 8 and later, the notification appears only if a channel with this id exists.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "cvv_channel");
        notification.setSmallIcon(R.mipmap.ic_launcher);
        notification.setContentTitle(getString(R.string.notification_upload_file_title));
        notification.setContentText(getString(R.string.notification_upload_file));
        // The notification starts as a full, non-dismissible bar while the upload runs.
        notification.setProgress(100, 100, false);
        notification.setOngoing(true);
        // The Homework's hashCode is the notification id, so every later cancel and notify for
        // this upload targets the same entry.
        notificationManager.notify(homework.hashCode(), notification.build());

        // ConditionalRequest supplies the token; the lambda passes it to the API with the
        // homework's event id and the encoded file. The response body itself is not read.
        ConditionalRequest<ResponseBody> uploadHomeworkResponse = new ConditionalRequest<>(loggedUser, token -> Core.getInstance().getApi().uploadHomeworkFile(token, homework.getEvtId(), file));
        // The ongoing entry is cancelled and then reposted under the same id as a dismissible
        // notice naming the file. The completion broadcast follows.
        uploadHomeworkResponse.setSuccessListener((token, code, response) -> {
            notificationManager.cancel(homework.hashCode());
            notification.setProgress(100, 100, false);
            notification.setOngoing(false);
            notification.setContentText(getString(R.string.notification_upload_file_completed, file.getFileName()));
            notificationManager.notify(homework.hashCode(), notification.build());
            broadcastUploadResult(file);
        });
        // On error, the notification is removed and a failure is broadcast.
        uploadHomeworkResponse.setErrorListener(() -> {
            notificationManager.cancel(homework.hashCode());
            showProgress(notification);
        });
        // The placeholder shares this builder, so its changes affect the next notification built
        // from it.
        uploadHomeworkResponse.setPlaceholder(new UploadHomeworkResponseListener(this, notification));
        // An authentication problem is handled exactly like an error.
        uploadHomeworkResponse.setAuthListener(() -> {
            notificationManager.cancel(homework.hashCode());
            showProgress(notification);
        });
        uploadHomeworkResponse.execute();
    }

    private String encodeBase64(byte[] bytes) {
        // Base64.DEFAULT pads with '=' and breaks lines every 76 characters; for example, 3000
        // bytes become 4000 characters plus line breaks.
        return new String(Base64.encode(bytes, Base64.DEFAULT));
    }

    private void broadcastUploadResult(HomeworkFile file) {
        // Unlike the Bacheca service, the completion broadcast carries only the file name.
        UploadHomeworkResponseReceiver.sendUploadCompleted(this, file.getFileName());
    }
}
