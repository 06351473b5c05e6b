/*
 * Carries the result of a homework upload from the worker that performs it to a screen-side
 * callback, using a broadcast that stays inside the app. sendUploadCompleted, with a file name,
 * and sendUploadFailed broadcast to the app's own package. registerUploadReceiver registers an
 * instance, not exported, for both actions. onReceive forwards each broadcast to the callback
 * given through setListener.
 */
package eu.dalmelia.classevivastudente.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;


public class UploadHomeworkResponseReceiver extends BroadcastReceiver {

    public interface UploadHomeworkCallback {

        void onUploadCompleted(String filename);
        void onUploadFailed();

    }

    /**
     * The action strings contain this class's name, so they stay distinct from the noticeboard
     * upload receiver's actions.
     */
    private static final String ACTION_UPLOAD_COMPLETED = "eu.dalmelia.classevivastudente.receivers.UploadHomeworkResponseReceiver.ACTION_UPLOAD_COMPLETED";
    private static final String ACTION_UPLOAD_FAILED = "eu.dalmelia.classevivastudente.receivers.UploadHomeworkResponseReceiver.ACTION_UPLOAD_FAILED";

    private static final String BUNDLE_FILENAME = "BUNDLE_FILENAME";

    private UploadHomeworkCallback listener;

    /**
     * Returns the registered instance. The caller sets its listener and unregisters it later with
     * the same context.
     */
    public static UploadHomeworkResponseReceiver registerUploadReceiver(Context context) {

        IntentFilter intentFilter = new IntentFilter(ACTION_UPLOAD_COMPLETED);
        intentFilter.addAction(ACTION_UPLOAD_FAILED);
        UploadHomeworkResponseReceiver listener = new UploadHomeworkResponseReceiver();

        context.registerReceiver(listener, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        return listener;

    }

    public static void sendUploadFailed(Context context) {

        context.sendBroadcast(new Intent(ACTION_UPLOAD_FAILED).setPackage(context.getPackageName()));

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Without a callback, a result broadcast is dropped and not replayed.
        if (listener == null)
            return;

        if (ACTION_UPLOAD_COMPLETED.equals(intent.getAction())) {

            // The file name is read under the key sendUploadCompleted writes. It is null if the
            // extra is missing.
            String filename = intent.getStringExtra(BUNDLE_FILENAME);
            listener.onUploadCompleted(filename);

        } else if (ACTION_UPLOAD_FAILED.equals(intent.getAction())) {

            listener.onUploadFailed();

        }

    }

    public static void sendUploadCompleted(Context context, String filename) {

        // setPackage keeps the result inside the app.
        context.sendBroadcast(new Intent(ACTION_UPLOAD_COMPLETED)
                .setPackage(context.getPackageName())
                .putExtra(BUNDLE_FILENAME, filename));

    }

    public void setListener(UploadHomeworkCallback listener) {

        this.listener = listener;

    }

}
