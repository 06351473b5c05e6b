/*
 * Shows one noticeboard item passed in by intent or restored from saved state, and lets the user
 * join it, leave it, reply with text, upload a file, or download and open its attachments. Each
 * onResume reloads the item's reply data and registers download and upload receivers, whose
 * callbacks report results through snackbars and dialogs; onPause unregisters them. The load
 * listener keeps the BachecaResponse in a field, marks the item read and saves it, binds both to
 * the layout, then fires an ActionRegistry action that swaps the progress view for the content.
 * Join, leave and reply each send a ConditionalRequest and, on success, change the reply inside
 * that stored response, so they depend on a load having completed. Back and Up both go through
 * finishWithResult, which hands the item back only once it has been marked read.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.DataBindingActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BachecaLoader;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.ActivityBachecaDetailBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.dialog.AttachmentListDialog;
import eu.dalmelia.classevivastudente.models.students.FileReference;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaRequest;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaResponse;
import eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver;
import eu.dalmelia.classevivastudente.receivers.UploadBachecaResponseReceiver;
import eu.dalmelia.classevivastudente.services.DownloadBachecaAttachmentService;
import eu.dalmelia.classevivastudente.services.UploadBachecaResponseService;

import eltos.simpledialogfragment.SimpleDialog;

import app.data.store.StudentDataStore;
import app.ui.callbacks.Dismissible;
import login.request.LoginManager;

import java.io.File;

/**
 * Implements Dismissible so that dismiss() can serve as the shared no-connection path, and
 * SimpleDialog.OnDialogResultListener so that onResult receives the attachment picker's choice.
 */
public class BachecaDetailActivity extends DataBindingActivity<ActivityBachecaDetailBinding> implements Dismissible, SimpleDialog.OnDialogResultListener {

    /**
     * One key is used for the launch extra in createIntent, for saved instance state and for the
     * result intent, so all three places must keep using the same constant.
     */
    private static final String BUNDLE_BACHECA = "BUNDLE_BACHECA";
    private static final String BUNDLE_STATUS = "BUNDLE_STATUS";
    /**
     * Tag given to the picker dialog when it is shown; onResult compares it ignoring case.
     */
    private static final String DIALOG_PICK_ATTACHMENT = "DIALOG_PICK_ATTACHMENT";
    /**
     * Action names registered in onCreate whose handlers switch visibility between the progress
     * view and the content container.
     */
    private static final String ACTION_BACHECA_AVAILABLE = "ACTION_BACHECA_AVAILABLE";
    private static final String ACTION_FETCHING_BACHECA = "ACTION_FETCHING_BACHECA";
    /**
     * Request code for the file chooser, matched in onActivityResult before an upload starts.
     */
    private static final int REQUEST_PICK_FILE = 1;
    /**
     * Item on screen: read in onCreate, written to saved state, marked read and saved after a
     * load, and returned to the caller by finishWithResult.
     */
    private Bacheca bacheca;
    /**
     * Null until the first onLoaded call; the join, leave and reply success handlers write into
     * its reply and call update().
     */
    private BachecaResponse response;
    /**
     * Both receivers are created fresh in every onResume and unregistered in every onPause, so the
     * fields only point at live registrations while the activity is resumed.
     */
    private DownloadAttachmentReceiver<Bacheca> downloadReceiver;
    private UploadBachecaResponseReceiver uploadReceiver;
    private AttachmentListDialog pickerDialog;
    private ActionRegistry eventBus;
    private StudentDataStore sessionManager;
    /**
     * True once a load callback has run; kept across recreation via BUNDLE_STATUS and decides
     * whether finishWithResult sets RESULT_OK.
     */
    private boolean isRead;
    /**
     * Installed in onCreate only when the attachment list is not null.
     */
    private View.OnClickListener onDownloadClick = v -> {
        // More than one attachment opens the picker, whose choice comes back through onResult(). Exactly
        // one downloads directly, and an empty list does nothing.
        if (bacheca.getAttachments().size() > 1) {
            // A new picker is built on every click and kept in the field.
            pickerDialog = AttachmentListDialog.newInstance();
            pickerDialog.setAttachments(bacheca.getAttachments());
            pickerDialog.title(R.string.dialog_select_attachment).choiceMode(11).filterable(false).divider(true).cancelable(true).neut(R.string.dialog_cancel);
            pickerDialog.show(this, DIALOG_PICK_ATTACHMENT);
        } else if (!bacheca.getAttachments().isEmpty()) {
            // The attachment's own number is passed, not the list index 0.
            downloadAttachment(bacheca.getAttachments().get(0).getmAttachNum());
        }
    };
    /**
     * Set in onResume and cleared in onPause, so the attach button reacts only while the activity
     * is resumed.
     */
    private View.OnClickListener onAttachClick = v -> pickFile();

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through o.a.a.a.a with a callback: its a() shows the
     * snackbar whose action calls this method again, and its b() retries pickFile when the
     * d.f.a.a.a check passes.
     */
    private void requestStoragePermission() {
        o.a.a.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new o.a.a.b() {
            @Override
            public void a() {
                showPermissionSnackbar();
            }

            @Override
            public void b() {
                if (d.f.a.a.a(BachecaDetailActivity.this).a())
                    pickFile();
            }
        });
    }

    /**
     * Non-cancelable; shown only from the download receiver's failure callback.
     */
    private void showDownloadFailedDialog() {
        SimpleDialog.build().title(R.string.dialog_download_attachment_failed).msg(R.string.dialog_download_attachment_failed_msg).cancelable(false).show(this);
    }

    /**
     * Runs on every onResume, so the item is reloaded each time the screen comes back to the
     * front; the loader is fetched from Core under the BACHECAR key and addressed by the item's
     * evtCode and pubId.
     */
    private void loadBacheca() {
        // When the check fails the loader is asked for OFFLINE data, and after the load call
        // dismiss() shows the no-connection snackbar even if stored data is then displayed.
        BaseLoader.Action action = d.f.a.a.a(this).a() ?
                BaseLoader.Action.FETCH : BaseLoader.Action.OFFLINE;
        BachecaLoader tmpl = (BachecaLoader) Core.getInstance().getDao(Core.DaoKey.BACHECAR);
        tmpl.setListener(new BaseLoader.Listener<BachecaResponse>() {
            @Override
            public void onLoaded(BachecaResponse item) {
                response = item;
                // The read flag is set before save() so the stored copy, and the one returned to
                // the caller, both carry it.
                bacheca.setReadStatus(true);
                isRead = true;
                bacheca.save();
                onBachecaLoaded();
            }
        });
        tmpl.setResponseHandler(new ConditionalRequest.NotModifiedListener() {
            @Override
            public void onNotModified() {
                // A not-modified answer means the stored item, shown from the store and marked
                // read in onLoaded, is current, so it is still returned to the caller.
                isRead = true;
            }
        });
        tmpl.setErrorHandler(new ConditionalRequest.ErrorListener() {
            @Override
            public void onError() {

            }
        });
        tmpl.setOnFinishListener(new Runnable() {
            @Override
            public void run() {

            }
        });
        tmpl.setTokenSource(new LoginManager.OnUnprocessableListener() {
            @Override
            public void onUnprocessable() {

            }
        });
        tmpl.loadBacheca(action, bacheca.getEvtCode(), bacheca.getPubId());
        if (!d.f.a.a.a(this).a())
            dismiss();
    }

    /**
     * Binds item and response into the layout first, then triggers ACTION_BACHECA_AVAILABLE so the
     * container is shown only after it has data.
     */
    private void onBachecaLoaded() {
        binding.setBacheca(bacheca);
        binding.setResponse(response);
        eventBus.trigger(ACTION_BACHECA_AVAILABLE);
    }

    private void pickFile() {
        if (d.f.a.a.a(this).a()) {
            // Without the permission, requestStoragePermission runs instead, and its b() callback
            // calls this method again.
            if (o.a.a.a.a(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "Choose a file"), REQUEST_PICK_FILE);
            } else {
                requestStoragePermission();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Sends a BachecaRequest with join(true) through markNoticeboardRead; ConditionalRequest takes
     * the last logged user and a lambda that builds the call from the eTag it is given.
     */
    private void joinBacheca() {
        if (d.f.a.a.a(this).a()) {
            User session = sessionManager.getLastLoggedUser();
            ConditionalRequest<BachecaResponse> call = new ConditionalRequest<>(session, eTag -> Core.getInstance().getApi()
                    .markNoticeboardRead(eTag, bacheca.getEvtCode(), bacheca.getPubId(),
                            new BachecaRequest.Builder().join(true).build()));
            call.setSuccessListener(new ConditionalRequest.SuccessListener<BachecaResponse>() {
                // The parameter named response shadows the field, so the explicit
                // BachecaDetailActivity.this.response is what gets updated, and the returned body
                // is not read.
                @Override
                public void onSuccess(String eTag, int statusCode, BachecaResponse response) {
                    BachecaDetailActivity.this.response.getReply().setDoReplied(true);
                    BachecaDetailActivity.this.response.getReply().update();
                    // Swapping the buttons lets the user undo the join without reloading;
                    // unjoinBacheca does the reverse.
                    binding.join.setVisibility(View.GONE);
                    binding.unjoin.setVisibility(View.VISIBLE);
                    SimpleDialog.build().title(R.string.dialog_join_sent)
                            .msg(R.string.dialog_join_sent_msg)
                            .cancelable(false)
                            .show(BachecaDetailActivity.this);
                }
            });
            call.setErrorListener(new ConditionalRequest.ErrorListener() {
                @Override
                public void onError() {
                    Toast.makeText(BachecaDetailActivity.this, R.string.dialog_join_sent_failed,
                            Toast.LENGTH_SHORT).show();
                }
            });
            call.setFinishListener(new ConditionalRequest.FinishListener() {
                @Override
                public void onFinish() {

                }
            });
            call.setAuthListener(new LoginManager.OnUnprocessableListener() {
                @Override
                public void onUnprocessable() {

                }
            });
            call.execute();
        } else {
            dismiss();
        }
    }

    /**
     * The text is read once at click time into a final local so the request lambda and the success
     * handler both use that exact string; no check is made, so an empty field is passed to the
     * builder unchanged.
     */
    private void sendReply() {
        if (d.f.a.a.a(this).a()) {
            final String message = binding.text.getText().toString();
            User session = sessionManager.getLastLoggedUser();
            ConditionalRequest<BachecaResponse> call = new ConditionalRequest<>(session, eTag -> Core.getInstance().getApi()
                    .markNoticeboardRead(eTag, bacheca.getEvtCode(), bacheca.getPubId(),
                            new BachecaRequest.Builder().text(message).build()));
            call.setSuccessListener(new ConditionalRequest.SuccessListener<BachecaResponse>() {
                @Override
                public void onSuccess(String eTag, int statusCode, BachecaResponse response) {
                    // Only the locally stored reply text changes on success; the server's returned
                    // body is not read.
                    BachecaDetailActivity.this.response.getReply().setText(message);
                    BachecaDetailActivity.this.response.getReply().update();
                    SimpleDialog.build().title(R.string.dialog_message_sent)
                            .msg(R.string.dialog_message_sent_msg)
                            .cancelable(false)
                            .show(BachecaDetailActivity.this);
                }
            });
            call.setErrorListener(new ConditionalRequest.ErrorListener() {
                @Override
                public void onError() {
                    Toast.makeText(BachecaDetailActivity.this, R.string.dialog_message_sent_failed,
                            Toast.LENGTH_SHORT).show();
                }
            });
            call.setFinishListener(new ConditionalRequest.FinishListener() {
                @Override
                public void onFinish() {

                }
            });
            call.setAuthListener(new LoginManager.OnUnprocessableListener() {
                @Override
                public void onUnprocessable() {

                }
            });
            call.execute();
        } else {
            dismiss();
        }
    }

    /**
     * Same request as joinBacheca with join(false); on success doReplied goes back to false and
     * the join button reappears.
     */
    private void unjoinBacheca() {
        if (d.f.a.a.a(this).a()) {
            User session = sessionManager.getLastLoggedUser();
            ConditionalRequest<BachecaResponse> call = new ConditionalRequest<>(session, eTag -> Core.getInstance().getApi()
                    .markNoticeboardRead(eTag, bacheca.getEvtCode(), bacheca.getPubId(),
                            new BachecaRequest.Builder().join(false).build()));
            call.setSuccessListener(new ConditionalRequest.SuccessListener<BachecaResponse>() {
                @Override
                public void onSuccess(String eTag, int statusCode, BachecaResponse response) {
                    BachecaDetailActivity.this.response.getReply().setDoReplied(false);
                    BachecaDetailActivity.this.response.getReply().update();
                    binding.join.setVisibility(View.VISIBLE);
                    binding.unjoin.setVisibility(View.GONE);
                    SimpleDialog.build().title(R.string.dialog_join_removed)
                            .msg(R.string.dialog_join_removed_msg)
                            .cancelable(false)
                            .show(BachecaDetailActivity.this);
                }
            });
            call.setErrorListener(new ConditionalRequest.ErrorListener() {
                @Override
                public void onError() {
                    Toast.makeText(BachecaDetailActivity.this, R.string.dialog_join_remove_failed,
                            Toast.LENGTH_SHORT).show();
                }
            });
            call.setFinishListener(new ConditionalRequest.FinishListener() {
                @Override
                public void onFinish() {

                }
            });
            call.setAuthListener(new LoginManager.OnUnprocessableListener() {
                @Override
                public void onUnprocessable() {

                }
            });
            call.execute();
        } else {
            dismiss();
        }
    }

    /**
     * With isRead false no result is set, so the caller receives Android's default RESULT_CANCELED
     * and no item.
     */
    private void finishWithResult() {
        if (isRead) {
            Intent result = new Intent();
            result.putExtra(BUNDLE_BACHECA, bacheca);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * Shown when no installed app can open the attachment's content URI.
     */
    private void showMissingExtensionDialog() {
        SimpleDialog.build().title(R.string.dialog_missing_extension).msg(R.string.dialog_missing_extension_msg).show(this);
    }

    /**
     * Indefinite, so it stays until the user acts; its action restarts the permission request for
     * uploading.
     */
    private void showPermissionSnackbar() {
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_missing_permissions_upload, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snackbar_ask, view -> requestStoragePermission())
                .show();
    }

    private void showUploadFailedDialog() {
        SimpleDialog.build().title(R.string.dialog_upload_attachment_failed).msg(R.string.dialog_upload_attachment_failed_msg).show(this);
    }

    /**
     * Used as the failure branch by every network action here; it only shows a snackbar and never
     * closes the activity.
     */
    @Override
    public void dismiss() {
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads start only for this request code and a non-null URI; resultCode itself is not
        // checked.
        if (REQUEST_PICK_FILE == requestCode && data != null) {
            Uri data1 = data.getData();
            if (data1 != null)
                startUpload(bacheca, data1);
        }
    }

    @Override
    public void onBackPressed() {
        // Routed through finishWithResult instead of super so the marked-read item reaches the
        // caller.
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Saved state wins over the intent, so after recreation the read flag survives; bacheca
        // must be non-null here because getCntTitle is called before the later null check.
        if (null != savedInstanceState) {
            bacheca = savedInstanceState.getParcelable(BUNDLE_BACHECA);
            isRead = savedInstanceState.getBoolean(BUNDLE_STATUS);
        } else if (null != getIntent()) {
            bacheca = getIntent().getParcelableExtra(BUNDLE_BACHECA);
        }
        setTitle(bacheca.getCntTitle());
        binding.toolbar.setTitle(bacheca.getCntTitle());
        sessionManager = new StudentDataStore();

        // Handlers are registered before the field is assigned, so onBachecaLoaded always triggers
        // a registry that already holds them.
        ActionRegistry eventBus = ActionRegistry.create();
        eventBus.register(ACTION_BACHECA_AVAILABLE, () -> {
            binding.container.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.GONE);
        });
        eventBus.register(ACTION_FETCHING_BACHECA, () -> {
            binding.progress.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
        });
        this.eventBus = eventBus;

        binding.join.setOnClickListener(v -> joinBacheca());
        binding.unjoin.setOnClickListener(v -> unjoinBacheca());
        binding.send.setOnClickListener(v -> sendReply());

        // With a null attachment list the download button calls downloadAttachment(0) directly,
        // skipping the picker.
        if (bacheca != null) {
            if (bacheca.getAttachments() != null)
                binding.download.setOnClickListener(onDownloadClick);
            else
                binding.download.setOnClickListener(v -> downloadAttachment(0));

            // The plural string picks its form from the count, e.g. three attachments select the
            // quantity-3 form, and a null list counts as 0.
            binding.fileName.setText(getResources().getQuantityString(R.plurals
                    .action_download_attachments,
                    bacheca.getAttachments() != null ? bacheca.getAttachments().size() : 0));
        }
        setSupportActionBar(binding.toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar Up button is handled here; it returns the same result as Back.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finishWithResult();
        return true;
    }

    /**
     * Each unregister matches a registration made in onResume, and clearing the attach listener
     * stops uploads from starting while paused.
     */
    @Override
    public void onPause() {
        unregisterReceiver(downloadReceiver);
        unregisterReceiver(uploadReceiver);
        binding.attach.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBacheca();
        // Receivers are registered and given listeners on each resume so their callbacks always
        // reach the current instance.
        downloadReceiver = DownloadAttachmentReceiver.registerDownloadReceiver(this);
        uploadReceiver = UploadBachecaResponseReceiver.registerUploadReceiver(this);
        uploadReceiver.setListener(new UploadBachecaResponseReceiver.UploadBachecaCallback() {
            @Override
            public void onUploadCompleted(Bacheca bacheca, String fileName) {
                showUploadCompleted(fileName);
            }

            @Override
            public void onUploadFailed() {
                showUploadFailedDialog();
            }
        });
        downloadReceiver.setListener(new DownloadAttachmentReceiver.DownloadCallback<Bacheca>() {
            @Override
            public void onDownloadCompleted(Bacheca parcel, File file) {
                showDownloadCompleted(file);
            }

            @Override
            public void onDownloadFailed() {
                showDownloadFailedDialog();
            }
        });
        binding.attach.setOnClickListener(onAttachClick);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Restored in onCreate's savedInstanceState branch.
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_BACHECA, bacheca);
        outState.putBoolean(BUNDLE_STATUS, isRead);
    }

    /**
     * The file name comes from the upload receiver and fills the snackbar's format string.
     */
    private void showUploadCompleted(String fileName) {
        Snackbar.make(binding.mainCoordinator, getString(R.string.snackbar_upload_completed, fileName),
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * If FileReference already holds a local file for this pubId, attachment number and BACHECA
     * type, it is opened at once; otherwise the download needs the check and the storage
     * permission, e.g. an attachment already saved opens in a viewer, a new one is sent to
     * DownloadBachecaAttachmentService.
     */
    private void downloadAttachment(final int attachNum) {
        if (FileReference.isReferenced(bacheca.getPubId(), attachNum,
                FileReference.Type.BACHECA)) {
            File file = FileReference.getFile(bacheca.getPubId(), attachNum,
                    FileReference.Type.BACHECA);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The content URI uses the authority packageName + ".fileprovider", and the grant
            // flags let the viewing app read it.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.setData(uri);
            // startActivity with no matching app would throw ActivityNotFoundException, so the
            // missing-extension dialog is shown instead.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showMissingExtensionDialog();
            }
        } else {
            if (d.f.a.a.a(this).a()) {
                if (o.a.a.a.a(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startDownload(bacheca, attachNum);
                } else {
                    requestPermissionForDownload(attachNum);
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * Like requestStoragePermission, but it carries attachNum so both the retry snackbar and the
     * b() path resume the same attachment.
     */
    private void requestPermissionForDownload(final int attachNum) {
        o.a.a.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new o.a.a.b() {
            @Override
            public void a() {
                showPermissionSnackbarRetry(attachNum);
            }

            @Override
            public void b() {
                if (d.f.a.a.a(BachecaDetailActivity.this).a()) {
                    startDownload(bacheca, attachNum);
                }
            }
        });
    }

    /**
     * The action re-requests permission for the same attachment number captured here.
     */
    private void showPermissionSnackbarRetry(final int attachNum) {
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_missing_permissions, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snackbar_ask, v -> {
                    requestPermissionForDownload(attachNum);
                }).show();
    }

    /**
     * Hands the work to the service; the outcome arrives through downloadReceiver, and only while
     * the activity is resumed.
     */
    private void startDownload(Bacheca bacheca, int attachNum) {
        DownloadBachecaAttachmentService.start(this, bacheca, attachNum);
        Toast.makeText(this, R.string.toast_downloading, Toast.LENGTH_SHORT).show();
    }

    /**
     * The result arrives through uploadReceiver's callbacks registered in onResume.
     */
    private void startUpload(Bacheca parcel, Uri uri) {
        UploadBachecaResponseService.startUpload(this, parcel, uri);
        Toast.makeText(this, R.string.toast_uploading, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the same viewer intent as downloadAttachment, but only when the user taps Open on the
     * indefinite snackbar.
     */
    private void showDownloadCompleted(final File file) {
        Snackbar.make(binding.mainCoordinator, getString(R.string.snackbar_download_completed, file.getName()),
                Snackbar.LENGTH_INDEFINITE).setAction(R.string.snackbar_open, view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(BachecaDetailActivity.this,
                    getPackageName() + ".fileprovider", file);
            intent.setData(uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showMissingExtensionDialog();
            }
        }).show();
    }

    /**
     * Callers should start this screen through here so the extra sits under the key onCreate
     * reads.
     */
    public static Intent createIntent(Context context, Bacheca bacheca) {
        Intent intent = new Intent(context, BachecaDetailActivity.class);
        intent.putExtra(BUNDLE_BACHECA, bacheca);
        return intent;
    }

    @Override
    public boolean onResult(String key, int which, Bundle extras) {
        // Only the picker's positive button is handled; cancel or any other dialog key does
        // nothing.
        if (DIALOG_PICK_ATTACHMENT.equalsIgnoreCase(key)
                && which == Dialog.BUTTON_POSITIVE) {
            // position picked in the single-choice attachment list
            int pos = extras.getInt("CustomListDialogselectedSinglePos");
            // The chosen list position is mapped to that attachment's own number before
            // downloading.
            downloadAttachment(bacheca.getAttachments().get(pos).getmAttachNum());
        }
        return false;
    }

    /**
     * Returns the layout resource id for this screen, not a number of items.
     */
    @Override
    public int getCount() {
        return R.layout.activity_bacheca_detail;
    }
}
