/*
 * Relays the outcome of an attachment download from a background worker to one listener, using a
 * broadcast that stays inside the app. A producer calls sendDownloadCompleted or
 * sendDownloadFailed. registerDownloadReceiver registers a new instance for both actions as not
 * exported. onReceive forwards each broadcast to the listener given through setListener. A
 * broadcast that arrives before a listener is set is dropped.
 */
package eu.dalmelia.classevivastudente.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import java.io.File;

public class DownloadAttachmentReceiver<T extends Parcelable> extends BroadcastReceiver {

    /**
     * The senders and the filter in registerDownloadReceiver both use these two action strings, so
     * they must stay equal on both sides.
     */
    private static final String ACTION_DOWNLOAD_COMPLETED = "eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver.ACTION_DOWNLOAD_COMPLETED";
    private static final String ACTION_DOWNLOAD_FAILED = "eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver.ACTION_DOWNLOAD_FAILED";

    private static final String BUNDLE_ITEM = "BUNDLE_ITEM";
    private static final String BUNDLE_FILE = "BUNDLE_FILE";

    /**
     * Raw-typed callback that stays null until setListener is called; onReceive passes the item
     * through to it.
     */
    private DownloadCallback listener;

    public interface DownloadCallback<T> {

        void onDownloadCompleted(T item, File file);

        void onDownloadFailed();

    }

    /**
     * setPackage keeps delivery to this app's own package. The item is written as a Parcelable
     * extra and the file as a Serializable extra, and onReceive reads each back with the matching
     * getter.
     */
    public static <T extends Parcelable> void sendDownloadCompleted(Context context, T item, File file) {
        context.sendBroadcast(new Intent(ACTION_DOWNLOAD_COMPLETED)
                .setPackage(context.getPackageName())
                .putExtra(BUNDLE_ITEM, item)
                .putExtra(BUNDLE_FILE, file));
    }

    public static void sendDownloadFailed(Context context) {
        context.sendBroadcast(new Intent(ACTION_DOWNLOAD_FAILED).setPackage(context.getPackageName()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // With no listener the broadcast is ignored, not queued for later.
        if (listener == null)
            return;

        if (ACTION_DOWNLOAD_COMPLETED.equals(intent.getAction())) {

            File file = (File) intent.getSerializableExtra(BUNDLE_FILE);
            T item = intent.getParcelableExtra(BUNDLE_ITEM);
            listener.onDownloadCompleted(item, file);

        } else if (ACTION_DOWNLOAD_FAILED.equals(intent.getAction())) {

            listener.onDownloadFailed();

        }

    }

    /**
     * Returns the registered instance. Unregistering it from the same context is the caller's job.
     */
    public static <T extends Parcelable> DownloadAttachmentReceiver<T> registerDownloadReceiver(Context context) {

        IntentFilter filter = new IntentFilter(ACTION_DOWNLOAD_COMPLETED);
        filter.addAction(ACTION_DOWNLOAD_FAILED);
        DownloadAttachmentReceiver<T> downloadReceiver = new DownloadAttachmentReceiver<>();
        context.registerReceiver(downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        return downloadReceiver;

    }

    public void setListener(DownloadCallback listener) {

        this.listener = listener;

    }

}
