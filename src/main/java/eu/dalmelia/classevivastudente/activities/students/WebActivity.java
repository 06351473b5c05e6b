/*
 * Hosts a ClasseVivaWebView that opens a page chosen by a type string, a URL, or both, taken from
 * the intent or from saved state. onCreate works out the final URL for the given WebType,
 * configures the web view, and then loads the page in one of two ways. INALPI pages load directly;
 * every other type first fetches a login ticket and loads a restbridge address that carries the
 * ticket and the target URL. Downloads reported by the JavaScript bridge either request storage
 * permission and retry, or are registered with a DownloadCompleteReceiver. That receiver's
 * callback offers to open the finished file. The receiver and the bridge listener are attached in
 * onResume and detached in onPause.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.LoginTicketLoader;
import eu.dalmelia.classevivastudente.core.fetch.TicketLoader;
import eu.dalmelia.classevivastudente.databinding.ActivityWebBinding;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.BrowserChromeClient;
import eu.dalmelia.classevivastudente.misc.ClasseVivaWebViewListener;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.receivers.DownloadCompleteReceiver;
import eu.dalmelia.classevivastudente.views.ClasseVivaWebView;
import eu.dalmelia.loginlibrary.models.Ticket;

import app.ui.callbacks.CoordinatorProvider;

import eltos.simpledialogfragment.SimpleDialog;

import permissions.runtime.core.PermissionCallback;
import permissions.runtime.core.Permissions;

import java.util.Locale;

public class WebActivity extends BaseActivity<ActivityWebBinding> implements CoordinatorProvider, SimpleDialog.OnDialogResultListener {

    /**
     * Created once in setupWebView; its listener is set to bridgeListener in onResume and cleared
     * in onPause, so bridge callbacks reach this activity only while it is resumed.
     */
    private ClasseVivaWebViewListener jsBridge;

    /**
     * Non-null only between onResume and onPause; onDownloadHandled skips recording the URL while
     * it is null.
     */
    private DownloadCompleteReceiver downloadReceiver;

    /**
     * Both are restored in onCreate and saved in onSaveInstanceState; type holds a WebType name
     * and is always compared case-insensitively.
     */
    private String type, url;

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return binding.mainCoordinator;
    }

    /**
     * A null file means the download did not produce a file, so the error snackbar is shown;
     * otherwise an indefinite snackbar stays up until the user acts on it.
     */
    private DownloadCompleteReceiver.OnFileReadyListener downloadCallback = file -> {
        if (file != null) {
            Snackbar snackbar = Snackbar.make(getCoordinatorLayout(), getString(R.string.snackbar_download_web_completed), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.snackbar_open, v -> {
                Intent openIntent = new Intent(Intent.ACTION_VIEW);
                // The grant flags let the receiving app access the content URI, which belongs to
                // this app's FileProvider.
                openIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The authority is built as the package name plus ".fileprovider" and has to match
                // the FileProvider authority declared for the app, or getUriForFile throws.
                openIntent.setData(FileProvider.getUriForFile(WebActivity.this, getPackageName() + ".fileprovider", file));

                // If no installed app can view this file type, a dialog is shown instead of
                // starting the intent.
                if (openIntent.resolveActivity(getPackageManager()) != null)
                    startActivity(openIntent);
                else
                    showMissingExtensionDialog();
            });

            snackbar.show();
        } else Snackbar.make(getCoordinatorLayout(), R.string.snackbar_download_web_error, Snackbar.LENGTH_LONG).show();
    };

    /**
     * Used as the fallback when startDownload's permission request is denied; the Dexter listener
     * shows the given dialog if the permission is denied again.
     */
    private void requestStoragePermission() {
        DialogOnDeniedPermissionListener listener = DialogOnDeniedPermissionListener.Builder
                .withContext(this)
                .withTitle(R.string.dialog_missing_permissions_webview_title)
                .withMessage(R.string.dialog_missing_permissions_webview)
                .withButtonText(android.R.string.ok)
                .build();

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(listener)
                .check();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Clears the web view cache, including disk files, each time the activity is created, so
        // pages are not reused from an earlier session.
        binding.web.clearCache(true);

        // On Lollipop and newer, mixed content is allowed in compatibility mode and hardware
        // layers are used; KitKat also uses hardware layers; older versions fall back to software
        // rendering.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            binding.web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            binding.web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            binding.web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        // The bridge must exist before setListener, because it is passed to the web view here and
        // referenced later by onResume and startDownload.
        jsBridge = new ClasseVivaWebViewListener(this, binding.web);

        binding.web.setListener(this, jsBridge);
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setLoadWithOverviewMode(true);
        binding.web.getSettings().setUseWideViewPort(true);
        binding.web.getSettings().setBuiltInZoomControls(true);
        // Page load progress is shown on binding.progress through this client.
        binding.web.setWebChromeClient(new BrowserChromeClient(binding.progress));
    }

    /**
     * Both branches build the same restbridge address and differ only in the loader key and the
     * base URL. OLDYEAR uses TICKET2017 with getWebUrl, and all other types use TICKET with
     * getUrl. Example: base B, ticket T and url U give
     * "B/repx/app/default/restbridge.php?t=T&u=U".
     */
    private void loadTicketUrl() {
        if (WebType.OLDYEAR.toString().equalsIgnoreCase(type)) {
            LoginTicketLoader task = (LoginTicketLoader) Core.getInstance().getDao(Core.DaoKey.TICKET2017);
            task.setListener((BaseLoader.Listener<Ticket>) ticket -> {
                final String ticketUrl = String.format(Locale.getDefault(), "%s/repx/app/default/restbridge.php?t=%s&u=%s",
                        AppPreferences.create(this).getWebUrl(), ticket.getTicket(), url);

                binding.web.loadUrl(ticketUrl);
            });
            // The ticket is requested with the ONLINE action, and the page loads only when the
            // listener receives a ticket.
            task.load(BaseLoader.Action.ONLINE);
        } else {
            TicketLoader task = (TicketLoader) Core.getInstance().getDao(Core.DaoKey.TICKET);
            task.setListener((BaseLoader.Listener<Ticket>) ticket -> {
                final String ticketUrl = String.format(Locale.getDefault(), "%s/repx/app/default/restbridge.php?t=%s&u=%s",
                        AppPreferences.create(this).getUrl(), ticket.getTicket(), url);

                binding.web.loadUrl(ticketUrl);
            });
            task.load(BaseLoader.Action.ONLINE);
        }
    }

    @Override
    public int getCount() {
        // Returns the layout resource for this screen rather than a count.
        return R.layout.activity_web;
    }

    private void showVirtualClassDialog() {
        // The dialog appears only when the virtual class option is off; it cannot be cancelled,
        // and its tag lets onResult close the activity when the positive button is pressed.
        if (!Options.isAppEnabledCvvPls()) {
            SimpleDialog dialog = SimpleDialog.build();
            dialog.title(R.string.title_aula_virtuale);
            dialog.msg(R.string.lbl_aula_virtuale_non_abilitata);
            dialog.cancelable(false);
            dialog.show(this, "DIALOG_AULA_VIRTUALE");
        }
    }

    private void showMissingExtensionDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_missing_extension);
        dialog.msg(R.string.dialog_missing_extension_msg);
        dialog.show(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to the web view.
        binding.web.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // finish() is called before the default back handling.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On restore the URL and type are read back from the saved state.
        if (bundle == null && getIntent() != null) {
            url = getIntent().getStringExtra("BUNDLE_URL");
            type = getIntent().getStringExtra("BUNDLE_TYPE");
        } else {
            url = bundle.getString("BUNDLE_URL");
            type = bundle.getString("BUNDLE_TYPE");
        }

        // SERVICE, OLDYEAR and WEB replace any given URL with a fixed address. AULA_VIRTUALE keeps
        // a given URL and uses its default page only when the URL is null. Any other type,
        // including INALPI or a missing type, keeps the given URL and gets an empty title.
        if (WebType.SERVICE.toString().equalsIgnoreCase(type)) {
            setTitle(R.string.action_service);
            url = String.format(Locale.getDefault(), "%s/acc/app/default/documentazione.php?prodotto=cvv", AppPreferences.create(this).getUrl());
        } else if (WebType.OLDYEAR.toString().equalsIgnoreCase(type)) {
            setTitle(R.string.action_old_year);
            url = AppPreferences.create(this).getWebUrl();
        } else if (WebType.WEB.toString().equalsIgnoreCase(type)) {
            setTitle(R.string.action_cvvweb);
            url = AppPreferences.create(this).getUrl();
        } else if (WebType.AULA_VIRTUALE.toString().equalsIgnoreCase(type)) {
            setTitle(R.string.action_aula_virtuale);
            url = url != null
                    ? url
                    : String.format(Locale.getDefault(), "%s/cvp/app/default/sva_aule.php", AppPreferences.create(this).getUrl());

            // Shown after the title and URL are set; loading continues underneath while the dialog
            // is open.
            showVirtualClassDialog();
        } else setTitle("");

        // Relative paths are resolved against the base site address
        if (url != null && !url.contains("http")) {
            url = AppPreferences.create(this).getUrl() + url;
        }

        // The web view must be configured before either loading path runs, since both call
        // binding.web.loadUrl.
        setupWebView();

        // Only INALPI loads the URL directly; every other type, including a missing type, goes
        // through the ticket bridge.
        if (!WebType.INALPI.toString().equalsIgnoreCase(type)) {
            loadTicketUrl();
        } else {
            binding.web.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the activity's own destruction.
        binding.web.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.web.onPause();

        // Unregistering, detaching the listener and nulling the field stop download callbacks
        // while paused; onResume registers a fresh receiver.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver.setListener((DownloadCompleteReceiver.OnFileReadyListener) null);
            downloadReceiver = null;
        }

        if (jsBridge != null) {
            // Detaching the bridge listener stops download reports from reaching this activity
            // while it is not in the foreground.
            jsBridge.setListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.web.onResume();

        // A new receiver is registered on every resume, matching the unregister in onPause.
        downloadReceiver = DownloadCompleteReceiver.registerDownloadCompleteReceiver(this);
        downloadReceiver.setListener(downloadCallback);

        if (jsBridge != null) {
            jsBridge.setListener(bridgeListener);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("BUNDLE_URL", url);
        bundle.putString("BUNDLE_TYPE", type);
    }

    @Override
    public boolean onResult(String tag, int which, Bundle bundle) {
        // Only the positive button of the virtual class dialog closes the activity; false is
        // returned in every case.
        if (tag.equalsIgnoreCase("DIALOG_AULA_VIRTUALE") && which == DialogInterface.BUTTON_POSITIVE) {
            onBackPressed();
        }

        return false;
    }

    public static Intent intentWithUrl(Context c, String url) {
        // Without a type, onCreate sets an empty title, makes the URL absolute if needed and loads
        // it through the ticket bridge.
        return new Intent(c, WebActivity.class).putExtra("BUNDLE_URL", url);
    }

    public static Intent intentWithType(Context c, WebType type) {
        // Stores the enum name, which onCreate matches case-insensitively against the WebType
        // values.
        return new Intent(c, WebActivity.class).putExtra("BUNDLE_TYPE", type.toString());
    }

    public static Intent intentWithTypeAndUrl(Context c, WebType type, String url) {
        // With AULA_VIRTUALE, the given URL replaces the default virtual class page.
        return new Intent(c, WebActivity.class).putExtra("BUNDLE_TYPE", type.toString()).putExtra("BUNDLE_URL", url);
    }

    /**
     * Receives the bridge's download reports: unhandled ones go to startDownload, and handled ones
     * are recorded with the receiver and announced with a snackbar.
     */
    private ClasseVivaWebViewListener.WebViewUrlListener bridgeListener = new ClasseVivaWebViewListener.WebViewUrlListener() {
        @Override
        public void onDownloadNotHandled(String url) {
            startDownload(url);
        }

        @Override
        public void onDownloadHandled(String url) {
            // The URL is recorded only while a receiver is registered; a download reported while
            // paused is not recorded.
            if (downloadReceiver != null)
                downloadReceiver.addPendingUri(url);

            Snackbar.make(getCoordinatorLayout(), R.string.toast_downloading, Snackbar.LENGTH_LONG).show();
        }
    };

    private void startDownload(String url) {
        // On denial, the Dexter flow in requestStoragePermission runs and shows its dialog if the
        // permission is refused again.
        Permissions.request(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onDenied() {
                requestStoragePermission();
            }

            @Override
            public void onGranted() {
                // The web view's own attempt was not queued, so it is queued again here.
                if (jsBridge != null && binding.web.startDownload(WebActivity.this, url, URLUtil.guessFileName(url, null, null), null)
                        == ClasseVivaWebView.DownloadResult.IsHandled) {
                    // A successful retry follows the same path as a download the web view handled
                    // itself; the file name is guessed from the URL alone.
                    bridgeListener.onDownloadHandled(url);
                }
            }
        });
    }

    /**
     * onCreate compares these names case-insensitively with the type string from the intent or
     * saved state.
     */
    public enum WebType {
        WEB, SERVICE, OLDYEAR, INALPI, AULA_VIRTUALE
    }
}
