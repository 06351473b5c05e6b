/*
 * Shows the student's teaching-material folders in a searchable list and opens or downloads each
 * item the user taps. Folders come from the FoldersTask held by Core, which is fetched online or
 * loaded offline. Each result shows either the list or an empty label through an ActionRegistry
 * keyed by the DidacticaActions strings. Tapping a file opens a locally referenced copy through a
 * FileProvider URI or, once storage permission is granted, starts
 * DownloadDidatticaAttachmentService. Tapping any other content fetches its Attachment and opens
 * its link or shows its text. Adapter listeners and the download receiver are attached in onResume
 * and detached in onPause.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.FoldersTask;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.ActivityDidatticaBinding;
import eu.dalmelia.classevivastudente.databinding.DialogAttachmentTextBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.SearchQueryListener;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.FileReference;
import eu.dalmelia.classevivastudente.models.students.Notification;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Attachment;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Content;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Folder;
import eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver;
import eu.dalmelia.classevivastudente.services.DownloadDidatticaAttachmentService;

import app.ui.callbacks.CoordinatorProvider;
import app.ui.callbacks.Dismissible;
import app.data.store.StudentDataStore;
import app.ui.adapters.DidatticaAdapter;
import login.request.LoginManager.OnUnprocessableListener;

import net.connectivity.monitor.NetworkStatus;

import permissions.runtime.core.PermissionCallback;
import permissions.runtime.core.Permissions;

import eltos.simpledialogfragment.SimpleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DidatticaActivity extends BaseActivity<ActivityDidatticaBinding> implements
        DidatticaAdapter.ContentClickListener, CoordinatorProvider, Dismissible
{
    /**
     * Click handler installed on the adapter in onResume. Offline it does nothing, even for a file
     * already on disk. For a file without storage permission it parks the item in pendingContent
     * and asks for access. For non-file content it fetches the attachment instead of downloading.
     */
    private DidatticaAdapter.ContentClickListener itemClickListener = content -> {
        if(!NetworkStatus.from(this).isOnline()) {
            return;
        }

        if(content.isFile()) {
            if(!Permissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                pendingContent = content;
                requestStoragePermission();
                return;
            }

            openOrDownloadContent(content);
        }
        else {
            loadAttachment(content.getContentId());
        }
    };

    /**
     * Receives whether the adapter has no visible items: true shows the no-results label, false
     * brings the list back.
     */
    private DidatticaAdapter.DidatticaEmptyListener resultsListener = empty -> {
        this.actionDispatcher.trigger(empty ? DidacticaActions.ACTION_NO_RESULTS : DidacticaActions.ACTION_DIDATTICA_AVAILABLE);
    };

    private List<Folder> folders;
    private DidatticaAdapter didacticaAdapter;
    private ActionRegistry actionDispatcher;
    private DownloadAttachmentReceiver downloadReceiver;

    /**
     * Item waiting for storage permission. It is set before requestStoragePermission and read,
     * then cleared, in onGranted. A denial leaves it set, so the snackbar's retry can still use
     * it.
     */
    private Content pendingContent;

    private OnUnprocessableListener fetchErrorListener;
    private ConditionalRequest.Placeholder failureListener;

    /**
     * Asks for external-storage write access. On grant it continues with the parked
     * pendingContent; on denial it offers a retry snackbar.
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
                        openOrDownloadContent(pendingContent);
                        pendingContent = null;
                    }
                }
        );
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

    /**
     * Loads folders with FETCH when online and OFFLINE otherwise. All handlers are attached before
     * task.load so that none of its callbacks can arrive unhandled. The listener, response handler
     * and error handler each stop the swipe-refresh spinner.
     */
    private void loadDidactics() {
        final BaseLoader.Action action = NetworkStatus.from(this).isOnline() ? BaseLoader.Action.FETCH : BaseLoader.Action.OFFLINE;

        final FoldersTask task = (FoldersTask) Core.getInstance().getDao(Core.DaoKey.DIDACTICS);
        task.setListener(folders -> {
            // Example: an empty folder list leaves getItemCount at 0, so ACTION_NO_DIDATTICA shows
            // the empty label; one or more items show the list.
            didacticaAdapter.setFolders(folders);
            actionDispatcher.trigger(
                    didacticaAdapter.getItemCount() > 0 ?
                            DidacticaActions.ACTION_DIDATTICA_AVAILABLE :
                            DidacticaActions.ACTION_NO_DIDATTICA
            );

            // The label shows the stored didactics timestamp, not the current time.
            binding.lastUpdate.setReferenceTime(StudentDataRequest.getDidacticsTimestamp());
            binding.swipeToRefresh.setRefreshing(false);
        });

        task.setResponseHandler(() -> {
            // Fall back to the stored folders when nothing is shown yet
            if(didacticaAdapter.isEmpty()) {
                StudentDataStore dataStore = new StudentDataStore();
                List<Folder> folders = dataStore.getFolders();

                didacticaAdapter.setFolders(folders);
            }

            binding.lastUpdate.setReferenceTime(StudentDataRequest.getDidacticsTimestamp());
            binding.swipeToRefresh.setRefreshing(false);
        });

        // On error only the spinner stops, and the adapter keeps whatever it already shows.
        task.setErrorHandler(() -> binding.swipeToRefresh.setRefreshing(false));

        task.setTokenSource(fetchErrorListener);
        task.setSuccessHandler(failureListener);
        task.load(action);

        // Offline, the load still runs with OFFLINE, and dismiss() adds the no-internet snackbar.
        if(!NetworkStatus.from(this).isOnline()) {
            dismiss();
        }
    }

    private void showUnknownFormatDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_unknown_format);
        dialog.msg(R.string.dialog_unknown_format_msg);
        dialog.cancelable(false);
        dialog.show(this);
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

    /**
     * Re-attaches the adapter listeners that onPause removed and reloads the folders on every
     * resume. It also registers a fresh download receiver, which onPause unregisters so each
     * registration has a matching removal.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(didacticaAdapter != null) {
            didacticaAdapter.setContentListener(itemClickListener);
            didacticaAdapter.setEmptyListener(resultsListener);
        }

        loadDidactics();

        downloadReceiver = DownloadAttachmentReceiver.registerDownloadReceiver(this);
        downloadReceiver.setListener(new DownloadAttachmentReceiver.DownloadCallback<Content>() {
            @Override
            public void onDownloadCompleted(Content item, File file) {
                // A finished download only offers an Open action in a snackbar; the file is not
                // opened automatically.
                openFile(file);
            }

            @Override
            public void onDownloadFailed() {
                showDownloadFailedDialog();
            }
        });
    }

    @Override
    public void onPause() {
        // Matches the registration made in onResume. The listeners are cleared so the adapter
        // keeps no callbacks into this paused activity.
        unregisterReceiver(downloadReceiver);

        if(didacticaAdapter != null) {
            didacticaAdapter.setContentListener(null);
            didacticaAdapter.setEmptyListener(null);
        }

        super.onPause();
    }

    /**
     * Fetches the Attachment for contentId as the last logged-in user. A non-null link is opened
     * with any app that handles ACTION_VIEW, or the unknown-format dialog appears when no app
     * does. A null link sends the attachment's text to a dialog instead.
     */
    private void loadAttachment(int contentId) {
        final User user = new StudentDataStore().getLastLoggedUser();
        ConditionalRequest<Attachment> request = new ConditionalRequest<>(user, token -> Core.getInstance().getApi().getDidacticAttachment(token, contentId));
        request.setSuccessListener((action, code, object) -> {
            if(object.getLink() != null) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(object.getLink()));

                if(intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                else {
                    showUnknownFormatDialog();
                }
            }
            else {
                showAttachmentText(object.getText());
            }
        });

        request.setErrorListener(() -> {
            // NOP
        });

        request.setPlaceholder(failureListener);
        request.setAuthListener(fetchErrorListener);
        request.execute();
    }

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, DidatticaActivity.class);
    }

    /**
     * Same target as newIntent, with the notification attached under the BUNDLE_NOTIFICATION key.
     */
    public static Intent newIntentForNotification(Activity activity, Notification notification) {
        return new Intent(activity, DidatticaActivity.class)
                .putExtra("BUNDLE_NOTIFICATION", notification);
    }

    /**
     * Returns the layout resource id for this screen.
     */
    @Override
    public int getCount() {
        return R.layout.activity_didattica;
    }

    /**
     * Tap handler from DidatticaAdapter.ContentClickListener. A file already referenced on disk
     * opens at once, even offline. Otherwise nothing happens offline; online it follows the same
     * file-or-attachment path as itemClickListener.
     */
    @Override
    public void onContentClick(Content item) {
        if(FileReference.isReferenced(item.getContentId(), FileReference.Type.DIDATTICA)) {
            File file = FileReference.getFile(item.getContentId(), FileReference.Type.DIDATTICA);

            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // The grant flags give the viewing app access to the content URI built below.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // Here getUriForFile is called with no catch, so a file outside the provider's
            // configured paths raises IllegalArgumentException. openOrDownloadContent handles that
            // case with a file-URI fallback.
            final Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.setData(uri);

            // resolveActivity returns null when no installed app can view this type, which is
            // reported as a missing extension.
            if(intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showMissingExtensionDialog();
            }
        }
        else {
            if(NetworkStatus.from(this).isOnline()) {
                if(item.isFile()) {
                    if(!Permissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        pendingContent = item;
                        requestStoragePermission();
                        return;
                    }

                    openOrDownloadContent(item);
                } else {
                    loadAttachment(item.getContentId());
                }
            }
        }
    }

    /**
     * Binds the search box to the adapter through SearchQueryListener. It returns quietly if the
     * inflated menu has no search item.
     */
    private void setupSearch(Menu menu) {
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        if(searchItem == null) {
            return;
        }

        SearchView searchView = (SearchView) searchItem.getActionView();
        // Relies on didacticaAdapter having been created in onCreate.
        searchView.setOnQueryTextListener(new SearchQueryListener(didacticaAdapter));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_didattica, menu);

        setupSearch(menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen. The homework item opens HomeworkActivity and then still falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_compiti) {
            startActivity(HomeworkActivity.newIntent(this));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.action_didattica);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Each key toggles the list and the noDidactics label. The two empty states reuse one
        // label with different text: no material at all versus no search match.
        ActionRegistry registry = ActionRegistry.create();
        registry.register(DidacticaActions.ACTION_DIDATTICA_AVAILABLE, () -> {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDidactics.setVisibility(View.GONE);
        });

        registry.register(DidacticaActions.ACTION_NO_DIDATTICA, () -> {
            binding.noDidactics.setVisibility(View.VISIBLE);
            binding.noDidactics.setText(R.string.lbl_didactics_empty);
            binding.recyclerView.setVisibility(View.GONE);
        });

        registry.register(DidacticaActions.ACTION_NO_RESULTS, () -> {
            binding.noDidactics.setVisibility(View.VISIBLE);
            binding.noDidactics.setText(R.string.lbl_no_result);
            binding.recyclerView.setVisibility(View.GONE);
        });

        actionDispatcher = registry;
        didacticaAdapter = new DidatticaAdapter();

        binding.swipeToRefresh.setColorSchemeColors(
                ContextCompat.getColor(this, android.R.color.holo_blue_light),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light)
        );

        // Pull-to-refresh reruns the whole load, which picks FETCH or OFFLINE again from current
        // connectivity.
        binding.swipeToRefresh.setOnRefreshListener(this::loadDidactics);
        binding.lastUpdate.setReferenceTime(StudentDataRequest.getDidacticsTimestamp());

        binding.recyclerView.setAdapter(didacticaAdapter);

        final RecyclerView recyclerView = binding.recyclerView;
        // Draws the default divider over the items rather than beneath them.
        final eu.davidea.flexibleadapter.common.FlexibleItemDecoration dividerDecoration = new eu.davidea.flexibleadapter.common.FlexibleItemDecoration(this);
        dividerDecoration.withDrawOver(true);
        dividerDecoration.withDefaultDivider();

        recyclerView.addItemDecoration(dividerDecoration);
    }

    /**
     * Dismissible callback that shows the no-internet snackbar; loadDidactics calls it when
     * offline.
     */
    @Override
    public void dismiss() {
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return binding.mainCoordinator;
    }

    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList("BUNDLE_FOLDERS", (ArrayList) folders);
    }

    /**
     * Opens the local copy when FileReference knows one for this content id. Otherwise it starts
     * the background download only when online and permission is held, and asks for permission
     * when it is not. Offline with no local copy it does nothing.
     */
    private void openOrDownloadContent(Content item) {
        if (!FileReference.isReferenced(item.getContentId(), FileReference.Type.DIDATTICA)) {
            if (NetworkStatus.from(this).isOnline()) {
                if(Permissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    DownloadDidatticaAttachmentService.start(this, item);
                    Toast.makeText(this, R.string.toast_downloading, Toast.LENGTH_SHORT).show();
                } else {
                    requestStoragePermission();
                }
            }
        } else {
            final File file = FileReference.getFile(item.getContentId(), FileReference.Type.DIDATTICA);

            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Uri uri;

            try {
                // Prefers a content URI from the app's FileProvider; the catch below falls back to
                // a direct file URI.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                // The file lies outside the provider's paths
                uri = Uri.fromFile(file);
            }

            intent.setData(uri);

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showMissingExtensionDialog();
            }
        }
    }

    /**
     * Keys used both to register the view toggles in onCreate and to trigger them, so the strings
     * must match exactly. The private constructor keeps the holder from being instantiated.
     */
    private static final class DidacticaActions {
        public static final String ACTION_DIDATTICA_AVAILABLE = "ACTION_DIDATTICA_AVAILABLE";
        public static final String ACTION_NO_RESULTS = "ACTION_NO_RESULTS";
        public static final String ACTION_NO_DIDATTICA = "ACTION_NO_DIDATTICA";

        private DidacticaActions() { /* NOP */ }
    }

    /**
     * Announces a finished download with the file name in an indefinite snackbar. Its Open action
     * views the file through the FileProvider, or shows the missing-extension dialog when no app
     * can handle it.
     */
    private void openFile(File file) {
        Snackbar snackbar = Snackbar.make(getCoordinatorLayout(), getString(R.string.snackbar_download_completed, file.getName()), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.snackbar_open, v -> {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            final Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.setData(uri);

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showMissingExtensionDialog();
            }
        });

        snackbar.show();
    }

    /**
     * Shows the attachment's text in a dialog with a close button. Any exception while building or
     * showing it is swallowed, so on failure nothing appears.
     */
    private void showAttachmentText(String text) {
        DialogAttachmentTextBinding binding = DialogAttachmentTextBinding.inflate(LayoutInflater.from(this));
        binding.text.setText(text);

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(binding.getRoot());
            builder.setPositiveButton(R.string.chiudi, (dialogInterface, i) -> dialogInterface.dismiss());
            builder.show();
        }
        catch (Exception e) { /* Ignore */ }
    }
}
