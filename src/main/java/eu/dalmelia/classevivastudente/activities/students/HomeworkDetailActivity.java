/*
 * Shows one homework item passed in under the "BUNDLE_HOMEWORK" extra and lets the student
 * download the teacher's files, send a text reply, or upload a file or camera photo as a response.
 * The item is read in onCreate, from saved state first and from the intent otherwise. The item is
 * saved again in onSaveInstanceState. Uploads and downloads run in services, and their results
 * come back through two broadcast receivers. Those receivers and all click listeners are attached
 * in onResume and detached in onPause, so callbacks only reach the views while the screen is in
 * the foreground. Every user action is first checked for connectivity and the needed runtime
 * permission, and after a grant it continues where it left off.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.DataBindingActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.ActivityHomeworkDetailBinding;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;
import eu.dalmelia.classevivastudente.models.students.compiti.ReadMessage;
import eu.dalmelia.classevivastudente.models.students.compiti.StudentResponse;
import eu.dalmelia.classevivastudente.receivers.DownloadAttachmentReceiver;
import eu.dalmelia.classevivastudente.receivers.UploadHomeworkResponseReceiver;
import eu.dalmelia.classevivastudente.services.DownloadHomeworkAttachmentService;
import eu.dalmelia.classevivastudente.services.UploadHomeworkResponseService;

import eltos.simpledialogfragment.SimpleDialog;

import login.request.LoginManager.OnUnprocessableListener;
import app.ui.callbacks.Dismissible;
import app.data.store.StudentDataStore;
import eltos.simpledialogfragment.list.SimpleListDialog;
import net.connectivity.monitor.NetworkStatus;
import permissions.runtime.core.PermissionCallback;
import permissions.runtime.core.Permissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeworkDetailActivity extends DataBindingActivity<ActivityHomeworkDetailBinding> implements Dismissible, SimpleDialog.OnDialogResultListener {

	/**
	 * Camera request code, taken once at class initialisation from the shared counter
	 * Core.defaultTimeout, which is then incremented; onActivityResult tells camera results apart
	 * from the file chooser's fixed code 1 by this value.
	 */
	protected final static int REQUEST_IMAGE_CAPTURE = Core.defaultTimeout++;

	/**
	 * Both receivers are created anew in each onResume and unregistered in onPause.
	 */
	private DownloadAttachmentReceiver<Homework> downloadReceiver;
	private UploadHomeworkResponseReceiver uploadReceiver;
	/**
	 * Set in onCreate and replaced by the server's model after a reply is sent, so saved state
	 * carries the updated item.
	 */
	private Homework homework;
	/**
	 * Set by dispatchTakePicture just before the camera starts; onActivityResult uploads from it
	 * because the camera writes the image to this URI rather than returning it in the result
	 * intent.
	 */
	private Uri photoUri;

	private View.OnClickListener attachClickListener = view -> showUploadChoiceDialog();
	/**
	 * If offline, only the no-connection snackbar is shown; without storage permission the request
	 * path is taken, and it checks connectivity again after a grant before downloading.
	 */
	private View.OnClickListener downloadClickListener = view -> {
		if (NetworkStatus.from(HomeworkDetailActivity.this).isOnline()) {
			if (Permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
				downloadAttachment();
			else requestStoragePermissionForDownload();
		}
		else dismiss();
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 is the chooser started by openFilePicker; a cancelled chooser gives no data or no
		// URI, so both are checked before the size check and the upload.
		if (1 == requestCode && data != null) {
			if (null == data.getData()) {
				return;
			}
			if (!isFileSizeAllowed(data.getData())) {
				showUploadFileFailedDialog();
				return;
			}
			uploadFile(data.getData());
		}
		else if (REQUEST_IMAGE_CAPTURE == requestCode && resultCode == RESULT_OK) {
			if (null == photoUri) return;
			if (!isFileSizeAllowed(photoUri)) {
				showUploadFileFailedDialog();
				return;
			}
			uploadFile(photoUri);
		}
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSupportActionBar(binding.toolbar);
		if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Saved state wins over the intent so that a homework updated by a sent reply survives
		// recreation.
		if (savedInstanceState != null)
			homework = savedInstanceState.getParcelable("BUNDLE_HOMEWORK");
		else if (getIntent() != null)
			homework = getIntent().getParcelableExtra("BUNDLE_HOMEWORK");
		setTitle("");
		binding.setHomework(homework);
		// The download button appears only when the teacher file list is present and non-empty.
		if ((homework.getTeacherFiles() != null) && (!homework.getTeacherFiles()
			.isEmpty()))
			binding.download.setVisibility(View.VISIBLE);
		else binding.download.setVisibility(View.GONE);
		// The attach button and the uploaded marker are kept mutually exclusive; the upload
		// callbacks in onResume flip the same pair.
		if (homework.isHomeworkDone()) {
			binding.attach.setVisibility(View.GONE);
			binding.compitoCaricato.setVisibility(View.VISIBLE);
		}
		else {
			binding.attach.setVisibility(View.VISIBLE);
			binding.compitoCaricato.setVisibility(View.GONE);
		}

		// Runs on every creation, including recreation after a configuration change.
		markMessageAsRead();
	}

	@Override
	protected void onPause() {
		// Receivers and click listeners are removed before super.onPause so no broadcast or tap
		// reaches the views while paused; onResume restores both.
		unregisterReceiver(downloadReceiver);
		unregisterReceiver(uploadReceiver);
		binding.send.setOnClickListener(null);
		binding.download.setOnClickListener(null);
		binding.attach.setOnClickListener(null);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		downloadReceiver = DownloadAttachmentReceiver.registerDownloadReceiver(this);
		uploadReceiver = UploadHomeworkResponseReceiver.registerUploadReceiver(this);
		// A completed upload shows the same state as a homework already done; a failed one
		// restores the attach button and shows the failure dialog.
		uploadReceiver.setListener(new UploadHomeworkResponseReceiver.UploadHomeworkCallback() {
			@Override
			public void onUploadCompleted(String path) {
				binding.attach.setVisibility(View.GONE);
				binding.compitoCaricato.setVisibility(View.VISIBLE);
			}

			@Override
			public void onUploadFailed() {
				binding.attach.setVisibility(View.VISIBLE);
				binding.compitoCaricato.setVisibility(View.GONE);
				showUploadFailedDialog();
			}
		});
		downloadReceiver.setListener(new DownloadAttachmentReceiver.DownloadCallback<Homework>() {
			@Override
			public void onDownloadCompleted(Homework homework, File file) {
				showDownloadCompleteSnackbar(file);
			}

			@Override
			public void onDownloadFailed() {
				showDownloadFailedDialog();
			}
		});
		binding.send.setOnClickListener(view -> sendHomeworkResponse());
		binding.download.setOnClickListener(downloadClickListener);
		binding.attach.setOnClickListener(attachClickListener);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("BUNDLE_HOMEWORK", homework);
	}

	@Override
	public int getCount() {
		return R.layout.activity_homework_detail;
	}

	/**
	 * Only starts the service; the outcome arrives later through uploadReceiver, so the toast
	 * signals the start and not success.
	 */
	private void uploadFile(Uri uri) {
		UploadHomeworkResponseService.startUpload(this, homework, uri);
		Toast.makeText(this, R.string.toast_uploading, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void dismiss() {
		Snackbar.make(binding.mainCoordinator,
				R.string.snackbar_no_internet_connection,
				Snackbar.LENGTH_LONG).show();
	}

	/**
	 * The extra key must match the one onCreate reads.
	 */
	public static Intent createIntent(Context activity, Homework homework) {
		Intent intent = new Intent(activity, HomeworkDetailActivity.class);
		intent.putExtra("BUNDLE_HOMEWORK", homework);
		return intent;
	}

	@Override
	public boolean onResult(String dialogTag, int which, Bundle extras) {
		// For the upload-choice dialog, a missing storage permission shows the camera permission
		// snackbar and skips the choice; otherwise only the positive button proceeds. Every
		// result, including other tags, is reported as handled.
		if ("DIALOG_UPLOAD_CONTENTS".equals(dialogTag) && !Permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
			showCameraPermissionSnackbar();
		else if ("DIALOG_UPLOAD_CONTENTS".equals(dialogTag) && which == DialogInterface.BUTTON_POSITIVE) {
			handleUploadChoice(extras);
		}

		return true;
	}

	private void downloadAttachment() {
		DownloadHomeworkAttachmentService.start(this, homework);
		Toast.makeText(this, R.string.toast_downloading, Toast.LENGTH_SHORT).show();
	}

	private void showDownloadCompleteSnackbar(final File file) {
		Snackbar bar = Snackbar.make(binding.mainCoordinator,
				getString(R.string.snackbar_download_completed, file.getName()),
				Snackbar.LENGTH_INDEFINITE);
		// The snackbar stays until acted on; its action opens the file through the app's
		// FileProvider authority (package name plus ".fileprovider"), granting the viewer read and
		// write access to the URI.
		bar.setAction(R.string.snackbar_open, view -> {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intent.setData(FileProvider.getUriForFile(HomeworkDetailActivity.this,
					getPackageName() + ".fileprovider",
					file));
			// When no installed app can view this file type, a dialog is shown instead of starting
			// an activity that cannot resolve.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			}
			else {
				showMissingExtensionDialog();
			}
		});
		bar.show();
	}

	private void showDownloadFailedDialog() {
		SimpleDialog dialog = SimpleDialog.build();
		dialog.title(R.string.dialog_download_attachment_failed);
		dialog.msg(R.string.dialog_download_attachment_failed_msg);
		dialog.cancelable(false);
		dialog.show(this);
	}

	private void showMissingExtensionDialog() {
		SimpleDialog dialog = SimpleDialog.build();
		dialog.title(R.string.dialog_missing_extension);
		dialog.msg(R.string.dialog_missing_extension_msg);
		dialog.show(this);
	}

	/**
	 * Sends the text field as the reply; the request is built for the last logged user and
	 * receives a token for the API call. Failures and unprocessable login both end in the same
	 * snackbar.
	 */
	private void sendHomeworkResponse() {
		User user = getCurrentUser();
		StudentResponse response = new StudentResponse.Builder()
				.mStudentMsg(binding.text.getText().toString())
				.build();
		ConditionalRequest<Homework> request = new ConditionalRequest<>(user, token -> Core.getInstance()
				.getApi()
				.insertHomeworkResponse(token, homework.getEvtId(), response));
		request.setSuccessListener((ConditionalRequest.SuccessListener<Homework>) (token, modified, model) -> {
			SimpleDialog dialog = SimpleDialog.build();
			dialog.title(R.string.dialog_message_sent);
			dialog.msg(R.string.dialog_message_sent_msg);
			dialog.cancelable(false);
			dialog.show(this);
			// Replacing the field keeps onSaveInstanceState and the bound views in step with the
			// server's model.
			homework = model;
			binding.setHomework(model);
		});
		request.setErrorListener((ConditionalRequest.ErrorListener) () -> Snackbar.make(binding.mainCoordinator,
				R.string.dialog_message_sent_failed,
				Snackbar.LENGTH_LONG).show());
		request.setPlaceholder(new HomeworkDetailListener(this));
		request.setAuthListener((OnUnprocessableListener) () -> Snackbar.make(binding.mainCoordinator,
				R.string.dialog_message_sent_failed,
				Snackbar.LENGTH_LONG).show());
		request.execute();
	}

	/**
	 * Fire-and-forget: the success handler is empty and no error or auth listener is set, so the
	 * outcome never reaches the user.
	 */
	private void markMessageAsRead() {
		User user = getCurrentUser();
		ReadMessage message = new ReadMessage();
		message.setMessageRead(true);
		ConditionalRequest<Homework> request = new ConditionalRequest<>(user, token -> Core.getInstance()
				.getApi()
				.setHomeworkMessageRead(token, homework.getEvtId(), message));
		request.setSuccessListener((ConditionalRequest.SuccessListener<Homework>) (token, modified, model) -> {
		});
		request.execute();
	}

	private void showUploadFailedDialog() {
		SimpleDialog dialog = SimpleDialog.build();
		dialog.title(R.string.dialog_upload_attachment_failed);
		dialog.msg(R.string.dialog_upload_attachment_failed_msg);
		dialog.show(this);
	}

	private void openFilePicker() {
		if (NetworkStatus.from(this).isOnline()) {
			if (Permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("*/*");
				startActivityForResult(Intent.createChooser(intent, "Choose a file"), 1);
			}
			else requestStoragePermissionForUpload();
		}
		else dismiss();
	}

	/**
	 * A new StudentDataStore is created on each call; the result is whichever user was logged in
	 * last.
	 */
	private User getCurrentUser() {
		StudentDataStore dataStore = new StudentDataStore();
		return dataStore.getLastLoggedUser();
	}

	/**
	 * After a grant, connectivity is checked again and the picker opens only if online; offline at
	 * that point does nothing.
	 */
	private void requestStoragePermissionForUpload() {
		Permissions.request(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
			@Override
			public void onDenied() {
				showUploadPermissionSnackbar();
			}

			@Override
			public void onGranted() {
				if (NetworkStatus.from(HomeworkDetailActivity.this)
					.isOnline()) openFilePicker();
			}
		});
	}

	private void requestStoragePermissionForDownload() {
		Permissions.request(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
			@Override
			public void onDenied() {
				showStoragePermissionSnackbar();
			}

			@Override
			public void onGranted() {
				if (NetworkStatus.from(HomeworkDetailActivity.this)
					.isOnline()) downloadAttachment();
			}
		});
	}

	/**
	 * The action repeats the permission request, so the user can retry until granted or the
	 * snackbar is dismissed.
	 */
	private void showUploadPermissionSnackbar() {
		Snackbar bar = Snackbar.make(binding.mainCoordinator,
				R.string.snackbar_missing_permissions_upload,
				Snackbar.LENGTH_INDEFINITE);
		bar.setAction(R.string.snackbar_ask, view -> requestStoragePermissionForUpload());
		bar.show();
	}

	private void showStoragePermissionSnackbar() {
		Snackbar bar = Snackbar.make(binding.mainCoordinator,
				R.string.snackbar_missing_permissions,
				Snackbar.LENGTH_INDEFINITE);
		bar.setAction(R.string.snackbar_ask, view -> requestStoragePermissionForDownload());
		bar.show();
	}

	/**
	 * The tag routes the result to onResult; with direct single choice a tap is the answer, and
	 * positions 0 and 1 must stay ordered as handleUploadChoice expects.
	 */
	private void showUploadChoiceDialog() {
		SimpleListDialog dialog = SimpleListDialog.build();
		dialog.title(R.string.lbl_carica_compito);
		dialog.msg(R.string.lbl_scelta_upload);
		dialog.items(this, R.array.compiti_upload_choices);
		dialog.choiceMode(SimpleListDialog.SINGLE_CHOICE_DIRECT).show(this, "DIALOG_UPLOAD_CONTENTS");
	}

	private void showUploadFileFailedDialog() {
		SimpleDialog dialog = SimpleDialog.build();
		dialog.title(R.string.title_upload_file_failed);
		dialog.msg(R.string.lbl_upload_file_failed);
		dialog.cancelable(false);
		dialog.show(this);
	}

	/**
	 * If no camera app resolves, nothing happens and photoUri keeps its previous value.
	 */
	private void dispatchTakePicture() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			// The photo goes under the app's internal files/content folder and is exposed through
			// FileProvider so the camera app can write to it.
			File photoFile = createPhotoFile();
			photoUri = FileProvider.getUriForFile(getBaseContext(),
					getPackageName() + ".fileprovider",
					photoFile);
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
		}
	}

	private File createPhotoFile() {
		// The name has one-second resolution, so two captures in the same second would use the
		// same file.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		String imageFileName = "JPEG_" + timeStamp + ".jpg";
		File storageDir = new File(getFilesDir(), "content");
		// The folder is created on first use.
		if (!storageDir.exists()) storageDir.mkdirs();
		return new File(storageDir, imageFileName);
	}

	private void requestCameraPermission() {
		// With the permission held the camera starts at once; otherwise a denial shows a snackbar
		// whose action calls this method again.
		if (Permissions.isGranted(Manifest.permission.CAMERA)) {
			dispatchTakePicture();
		}
		else {
			Permissions.request(this, Manifest.permission.CAMERA, new PermissionCallback() {
				@Override
				public void onDenied() {
					showCameraPermissionSnackbar();
				}

				@Override
				public void onGranted() {
					dispatchTakePicture();
				}
			});
		}
	}

	private void showCameraPermissionSnackbar() {
		Snackbar bar = Snackbar.make(binding.mainCoordinator,
				R.string.snackbar_missingpermission_camera,
				Snackbar.LENGTH_INDEFINITE);
		bar.setAction(R.string.snackbar_ask, view -> requestCameraPermission());
		bar.show();
	}

	// Files larger than 2 MiB are rejected
	private boolean isFileSizeAllowed(Uri uri) {
		// The size comes from the provider's OpenableColumns.SIZE; with no cursor, no row or a
		// null size it stays 0 and the file is accepted.
		float fileSize = 0;
		Cursor returnCursor = getContentResolver().query(uri, null, null, null, null, null);
		try {
			if ((returnCursor != null) && (returnCursor.moveToFirst())) {
				int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
				if (!returnCursor.isNull(sizeIndex)) {
					fileSize = returnCursor.getFloat(sizeIndex);
				}
			}
		} finally {
			// The cursor is closed in finally even if reading the column throws.
			if (returnCursor != null) returnCursor.close();
		}
		// Limit is 2048 * 1024 = 2,097,152 bytes, inclusive: exactly 2,097,152 passes, 2,097,153
		// fails.
		if (fileSize <= (2048 * 1024)) {
			return true;
		}
		return false;
	}

	private void handleUploadChoice(Bundle extras) {
		if (extras != null) {
			// Position 0 opens the file picker and 1 the camera; Bundle.getInt returns 0 for a
			// missing key, so an absent selection also opens the picker, and any other position
			// does nothing.
			switch (extras.getInt("CustomListDialogselectedSinglePos")) {
				case 0:
					openFilePicker();
					break;
				case 1:
					requestCameraPermission();
					break;
			}
		}
	}
}
