package eu.dalmelia.classevivastudente.misc;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * This class updates the progressBar provided in the constructor based on the loading progress of the webView.
 */
public class BrowserChromeClient extends WebChromeClient {

    private ContentLoadingProgressBar mProgressBar;

    /**
     * @param progressBar {@link ContentLoadingProgressBar} that will be updated based on the webView loading progress.
     */
    public BrowserChromeClient(ContentLoadingProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // Runs only while loading is under 100 and the bar is GONE. A bar that is merely INVISIBLE
        // is left alone here.
        if (newProgress < 100 && mProgressBar.getVisibility() == ProgressBar.GONE) {
            mProgressBar.show();
        }

        // The progress is set before the completion check, so the bar also receives the final
        // value of 100.
        mProgressBar.setProgress(newProgress);
        if (newProgress == 100) {
            mProgressBar.hide();
        }
    }
}
