/*
 * Carries the result of a noticeboard upload from the worker that performs it to a screen-side
 * callback, using a broadcast that stays inside the app. The worker calls sendUploadCompleted,
 * with the item and file name, or sendUploadFailed. registerUploadReceiver registers an instance,
 * not exported, for both actions. onReceive unpacks the extras and calls the callback given
 * through setListener.
 */
package eu.dalmelia.classevivastudente.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;

public class UploadBachecaResponseReceiver extends BroadcastReceiver {

    public interface UploadBachecaCallback {

        void onUploadCompleted(Bacheca bacheca, String filename);
        void onUploadFailed();

    }

    /**
     * These action strings tie the senders to the filter in registerUploadReceiver and must match
     * on both sides.
     */
    private static final String ACTION_UPLOAD_COMPLETED = "eu.dalmelia.classevivastudente.receivers.UploadBachecaResponseReceiver.ACTION_UPLOAD_COMPLETED";
    private static final String ACTION_UPLOAD_FAILED = "eu.dalmelia.classevivastudente.receivers.UploadBachecaResponseReceiver.ACTION_UPLOAD_FAILED";

    private static final String BUNDLE_BACHECA = "BUNDLE_BACHECA";
    private static final String BUNDLE_FILENAME = "BUNDLE_FILENAME";

    private UploadBachecaCallback listener;

    /**
     * Returns the registered instance so the caller can set its listener and later unregister it
     * with the same context.
     */
    public static UploadBachecaResponseReceiver registerUploadReceiver(Context context) {

        IntentFilter intentFilter = new IntentFilter(ACTION_UPLOAD_COMPLETED);
        intentFilter.addAction(ACTION_UPLOAD_FAILED);
        UploadBachecaResponseReceiver listener = new UploadBachecaResponseReceiver();

        context.registerReceiver(listener, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        return listener;

    }

    public static void sendUploadFailed(Context context) {

        // setPackage limits delivery to this app's own package.
        context.sendBroadcast(new Intent(ACTION_UPLOAD_FAILED).setPackage(context.getPackageName()));

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts that arrive while no callback is set are dropped.
        if (listener == null)
            return;

        if (ACTION_UPLOAD_COMPLETED.equals(intent.getAction())) {

            // The extras are read back under the same keys sendUploadCompleted writes. A missing
            // extra reaches the callback as null.
            Bacheca bacheca = intent.getParcelableExtra(BUNDLE_BACHECA);
            String filename = intent.getStringExtra(BUNDLE_FILENAME);
            listener.onUploadCompleted(bacheca, filename);

        } else if (ACTION_UPLOAD_FAILED.equals(intent.getAction())) {

            listener.onUploadFailed();

        }

    }

    public static void sendUploadCompleted(Context context, Bacheca bacheca, String filename) {

        // The Bacheca travels as a Parcelable extra and the file name as a String extra.
        context.sendBroadcast(new Intent(ACTION_UPLOAD_COMPLETED)
                .setPackage(context.getPackageName())
                .putExtra(BUNDLE_BACHECA, bacheca)
                .putExtra(BUNDLE_FILENAME, filename));

    }

    public void setListener(UploadBachecaCallback listener) {

        this.listener = listener;

    }

}
