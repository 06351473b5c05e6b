/*
 * Adds startDownload to an AdvancedWebView. It hands a URL to the system DownloadManager and
 * reports the outcome as a DownloadResult.
 */
package eu.dalmelia.classevivastudente.views;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.webkit.CookieManager;

import im.delight.android.webview.AdvancedWebView;

public class ClasseVivaWebView extends AdvancedWebView {
    public ClasseVivaWebView(Context context) {
        super(context);
    }

    /**
     * The file is saved under the given name in the public Downloads directory, and the system
     * shows a notification both during the download and after it completes.
     */
    public DownloadResult startDownload(Context context, String url, String fileName, String mimeType) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Copying the WebView's cookies for this URL lets DownloadManager's separate request reach
        // the server with the same session.
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
        request.setMimeType(mimeType);
        // The result starts as IsHandled and changes only when enqueue throws one of the two
        // caught exceptions; any other exception propagates to the caller.
        DownloadResult result = DownloadResult.IsHandled;
        try {
            downloadManager.enqueue(request);
        } catch (IllegalArgumentException e) {
            result = DownloadResult.NotHandled;
        } catch (SecurityException e) {
            // A SecurityException from enqueue is reported as NoPermission rather than thrown.
            result = DownloadResult.NoPermission;
        }
        return result;

    }

    public ClasseVivaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClasseVivaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public enum DownloadResult {
        IsHandled,
        NotHandled,
        NoPermission
    }
}
