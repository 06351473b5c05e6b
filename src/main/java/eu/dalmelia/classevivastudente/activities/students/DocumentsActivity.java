/*
 * Lists the student's documents and school reports, reloaded on every resume and on
 * pull-to-refresh, with a progress, list or empty state chosen through an ActionRegistry. Tapping
 * a Document parks it and asks for storage permission, and the download service starts only from
 * the grant callback. Tapping any other item treats it as a SchoolReport and opens its view link
 * in WebActivity. A download receiver registered in onResume and unregistered in onPause reports
 * completion with an Open action, or failure with a dialog.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.DocumentsTask;
import eu.dalmelia.classevivastudente.databinding.ActivityDocumentsBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.Document;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.SchoolReport;
import eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver;
import eu.dalmelia.classevivastudente.services.DownloadDocumentService;

import app.ui.callbacks.CoordinatorProvider;
import app.ui.callbacks.Dismissible;
import app.ui.adapters.DocumentAdapter;

import net.connectivity.monitor.NetworkStatus;

import permissions.runtime.core.PermissionCallback;
import permissions.runtime.core.Permissions;

import eltos.simpledialogfragment.SimpleDialog;

import java.io.File;
import java.util.List;

public class DocumentsActivity extends BaseActivity<ActivityDocumentsBinding> implements CoordinatorProvider, Dismissible {
    private DocumentAdapter adapter;
    private DownloadAttachmentReceiver receiver;
    /**
     * Document waiting for permission. It is cleared after the grant starts its download, and left
     * set on denial so the snackbar's retry can reuse it.
     */
    private Document pendingDocument;
    private ActionRegistry actionDispatcher;

    /**
     * Returns the layout resource id for this screen.
     */
    @Override
    public int getCount() {
        return R.layout.activity_documents;
    }

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, DocumentsActivity.class);
    }

    /**
     * Not cancelable, so back or an outside tap cannot dismiss it.
     */
    private void showDownloadFailedDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_download_attachment_failed);
        dialog.msg(R.string.dialog_download_attachment_failed_msg);
        dialog.cancelable(false);
        dialog.show(this);
    }

    private void showDownloadCompleted(Document document, File file) {
        // Indefinite, so the Open action stays available until the snackbar is dismissed or
        // replaced.
        Snackbar snackbar = Snackbar.make(getCoordinatorLayout(), getString(R.string.snackbar_download_completed, file.getName()), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.snackbar_open, v -> openFile(file));

        snackbar.show();
    }

    private void showMissingExtensionDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_missing_extension);
        dialog.msg(R.string.dialog_missing_extension_msg);
        dialog.show(this);
    }

    private void showPermissionSnackbar() {
        Snackbar snackbar = Snackbar.make(getCoordinatorLayout(), R.string.snackbar_missing_permissions, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.snackbar_ask, v -> requestStoragePermission());
        snackbar.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.action_documents);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new DocumentAdapter();
        // Every Document tap goes through the permission request, even when access is already
        // held. Any other IDocument is cast to SchoolReport.
        adapter.setClickListener(document -> {
            if (document instanceof Document) {
                pendingDocument = (Document) document;
                requestStoragePermission();
            } else {
                final Intent intent = WebActivity.intentWithUrl(this, ((SchoolReport) document).getViewLink());
                startActivity(intent);
            }
        });

        // Three string keys drive the progress bar, list and empty label, each showing exactly one
        // of them. The null checks skip the toggle when no binding is present.
        ActionRegistry registry = ActionRegistry.create();
        registry.register("ACTION_LOADING", () -> {
            if(binding != null) {
                binding.progressDocuments.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.noDocuments.setVisibility(View.GONE);
            }
        });

        registry.register("ACTION_DOCUMENTS_AVAILABLE", () -> {
            if(binding != null) {
                binding.progressDocuments.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noDocuments.setVisibility(View.GONE);
            }
        });

        registry.register("ACTION_NO_DOCUMENTS", () -> {
            if(binding != null) {
                binding.progressDocuments.setVisibility(View.GONE);
                binding.noDocuments.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        });

        actionDispatcher = registry;

        binding.swipeToRefresh.setColorSchemeColors(
                ContextCompat.getColor(this, android.R.color.holo_blue_light),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light)
        );

        // Refresh reruns loadDocuments, which shows the progress state again first.
        binding.swipeToRefresh.setOnRefreshListener(this::loadDocuments);
        binding.recyclerView.setAdapter(adapter);
        // Starts from the stored documents timestamp; a successful load later replaces it with the
        // current time.
        binding.lastUpdate.setReferenceTime(StudentDataRequest.getDocumentsTimestamp());
    }

    /**
     * The download starts only from onGranted; a denial shows a snackbar whose action asks again.
     */
    private void requestStoragePermission() {
        Permissions.request(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                new PermissionCallback() {
                    @Override
                    public void onDenied() {
                        showPermissionSnackbar();
                    }

                    @Override
                    public void onGranted() {
                        downloadDocument(pendingDocument);
                        pendingDocument = null;
                    }
                }
        );
    }

    /**
     * Reloads on every resume and registers a receiver that onPause unregisters, so registrations
     * stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDocuments();

        receiver = DownloadAttachmentReceiver.registerDownloadReceiver(this);
        receiver.setListener(new DownloadAttachmentReceiver.DownloadCallback<Document>() {
            @Override
            public void onDownloadCompleted(Document item, File file) {
                showDownloadCompleted(item, file);
            }

            @Override
            public void onDownloadFailed() {
                showDownloadFailedDialog();
            }
        });
    }

    @Override
    public void onPause() {
        unregisterReceiver(receiver);
        super.onPause();
    }

    /**
     * Starts the background download and confirms with a short toast. The outcome arrives later
     * through the receiver registered in onResume.
     */
    private void downloadDocument(Document document) {
        DownloadDocumentService.start(this, document);
        Toast.makeText(this, R.string.toast_downloading, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the downloaded file through the FileProvider with read and write grants, or shows the
     * missing-extension dialog when no app resolves the intent.
     */
    private void openFile(File file) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        final Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        intent.setData(uri);

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showMissingExtensionDialog();
        }
    }

    /**
     * Dismissible callback; loadDocuments calls it when offline.
     */
    @Override
    public void dismiss() {
        final Snackbar snackbar = Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return binding.mainCoordinator;
    }

    /**
     * Home finishes the screen, but the superclass result is still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
    }

    /**
     * Chooses ONLINE or OFFLINE from connectivity and shows the progress state before loading. On
     * success the adapter contents are replaced as a whole and the last-update label gets the
     * current time. On error the previous items stay, and the state follows their count: for
     * example, 0 items shows the empty label.
     */
    private void loadDocuments() {
        final BaseLoader.Action action = NetworkStatus.from(this).isOnline() ? BaseLoader.Action.ONLINE : BaseLoader.Action.OFFLINE;

        actionDispatcher.trigger("ACTION_LOADING");

        final DocumentsTask task = (DocumentsTask) Core.getInstance().getDao(Core.DaoKey.DOCUMENTS);
        task.setListener((BaseLoader.Listener<List<IDocument>>) documents -> {
            adapter.clear();
            adapter.addAll(documents);

            binding.swipeToRefresh.setRefreshing(false);
            binding.lastUpdate.setReferenceTime(System.currentTimeMillis());

            actionDispatcher.trigger(adapter.getItemCount() > 0 ? "ACTION_DOCUMENTS_AVAILABLE" : "ACTION_NO_DOCUMENTS");
        });

        task.setErrorHandler(() -> {
            actionDispatcher.trigger(adapter.getItemCount() > 0 ? "ACTION_DOCUMENTS_AVAILABLE" : "ACTION_NO_DOCUMENTS");
            binding.swipeToRefresh.setRefreshing(false);
        });

        task.load(action);

        // Offline, the load still runs and the no-internet snackbar is shown as well.
        if(!NetworkStatus.from(this).isOnline()) {
            dismiss();
        }
    }
}
