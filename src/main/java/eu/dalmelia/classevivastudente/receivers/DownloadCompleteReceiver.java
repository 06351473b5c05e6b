/*
 * Watches the system DownloadManager for finished downloads and reports the local file of each
 * download whose source URI the caller has marked as pending. The caller gets an instance from
 * registerDownloadCompleteReceiver, adds source URIs with addPendingUri and sets an
 * OnFileReadyListener. On each ACTION_DOWNLOAD_COMPLETE broadcast, onReceive queries all
 * successful downloads and matches their COLUMN_URI against the pending set. Each match is
 * removed, so it is reported once, and the file built from COLUMN_LOCAL_URI goes to the listener.
 */
package eu.dalmelia.classevivastudente.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    public interface OnFileReadyListener {

        void onFileReady(File file);

    }

    private OnFileReadyListener listener;
    /**
     * Source URIs still awaited. They are compared by exact string equality with COLUMN_URI. A URI
     * has to be added before its download completes, or that completion is never matched.
     */
    private Set<String> pendingUris;

    /**
     * The constructor is private, so the only way to get an instance is
     * registerDownloadCompleteReceiver, which also registers it.
     */
    private DownloadCompleteReceiver() {

        pendingUris = new HashSet<>();

    }

    public static DownloadCompleteReceiver registerDownloadCompleteReceiver(Context context) {

        DownloadCompleteReceiver downloadCompleteReceiver = new DownloadCompleteReceiver();
        context.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        return downloadCompleteReceiver;

    }

    private String toFilePath(String uri) {

        return uri != null ? Uri.parse(uri).getPath() : null;

    }

    /**
     * When the local URI is null, the listener receives a null File. With no listener set, nothing
     * is reported, but the match has already been removed from the pending set.
     */
    private void notifyFileReady(String filepath) {

        if (listener != null) {

            filepath = toFilePath(filepath);
            File file = filepath != null ? new File(filepath) : null;
            listener.onFileReady(file);

        }

    }

    public synchronized void removePendingUri(String pendingUri) {

        pendingUris.remove(pendingUri);

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null)
            return;

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {

            DownloadManager.Query query = new DownloadManager.Query();
            // Only successful downloads are queried, so a failed download is never reported and
            // its URI stays pending.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);

            // Only successful downloads whose source URI is still awaited are reported
            Cursor c = downloadManager.query(query);
            while (c.moveToNext()) {

                String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
                // Every completion broadcast re-reads all successful downloads. Removing the URI
                // before notifying keeps a later broadcast from reporting the same download again.
                if (pendingUris.contains(uri)) {

                    removePendingUri(uri);

                    String filepath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    notifyFileReady(filepath);

                }

            }
            // The cursor is closed only after the whole result has been scanned.
            c.close();

        }

    }

    public void setListener(OnFileReadyListener listener) {

        this.listener = listener;

    }

    public synchronized void addPendingUri(String pendingUri) {

        pendingUris.add(pendingUri);

    }

}
