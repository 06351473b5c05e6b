package eu.dalmelia.classevivastudente.misc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import eu.dalmelia.classevivastudente.views.ClasseVivaWebView;

import im.delight.android.webview.AdvancedWebView;

import java.util.Locale;

/**
 * Implements {@link AdvancedWebView.Listener} to contain the callbacks regarding the url changes in the
 * classeviva web view.
 * <p>
 * This class also holds a {@link WebViewUrlListener} that is notified about the outcome of the
 * downloads requested by the web view.
 * </p>
 */
public class ClasseVivaWebViewListener implements AdvancedWebView.Listener {

    private ClasseVivaWebView webView;
    private Context context;
    /**
     * Optional. It stays null until setListener is called, and download outcomes are then not
     * reported.
     */
    private WebViewUrlListener listener;

    public ClasseVivaWebViewListener(Context context, ClasseVivaWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void setListener(WebViewUrlListener listener) {
        this.listener = listener;
    }

    @Override
    public void b(String url) {
        // Hides the top bar and the header of the page
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // evaluateJavascript needs KITKAT or newer. The script waits for the document to be
            // ready before it hides the elements, so it still works when it runs before the page
            // has finished loading.
            webView.evaluateJavascript("$( document ).ready(function() { $('.barra-alta').hide(); $('.page-header').hide(); })", value -> { });

        } else {

            // Before KITKAT the same script is run through a javascript: URL.
            webView.loadUrl(String.format(Locale.getDefault(),"javascript:%s", "$( document ).ready(function() { $('.barra-alta').hide(); $('.page-header').hide(); })"));
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

        // Plain substring matches on the whole URL. Any URL that contains one of these words
        // anywhere is parsed as an intent URI.
        if (url.contains("intent") || url.contains("zoom") || url.contains("webex")) {
            Intent intent = null;
            // When parsing fails, the intent stays null and nothing is launched.
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (Exception ignored) {
            }

            if (intent != null) {
                // Only let the page open activities that accept browsable intents
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and the selector means the page cannot name an exact
                // target. Resolution then goes through intent filters that accept the browsable
                // category.
                intent.setComponent(null);
                intent.setSelector(null);
            }

            // Starting the intent only after it resolves avoids an ActivityNotFoundException when
            // no app can handle it.
            if (intent != null && intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void a(String url) {

    }

    /**
     * Only one callback fires per download: handled when startDownload reports IsHandled,
     * otherwise not handled.
     */
    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimeType, String download) {

        // Tells the listener whether the web view handled the download or not
        if(webView.startDownload(context, url, userAgent, contentDisposition).equals(ClasseVivaWebView.DownloadResult.IsHandled)) {
            if(listener != null) listener.onDownloadHandled(url);
        } else {
            if(listener != null) listener.onDownloadNotHandled(url);
        }
    }

    public interface WebViewUrlListener {
        void onDownloadNotHandled(String url);
        void onDownloadHandled(String url);
    }
}
