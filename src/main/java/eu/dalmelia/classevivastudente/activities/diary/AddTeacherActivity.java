/*
 * Creates or edits one teacher record (name, surname, phone, subject and an optional avatar photo)
 * and hands the outcome back to the caller through setResult. The intent action picks the mode:
 * ACTION_EDIT carries a parcelled teacher, while ACTION_INSERT starts empty. The pending photo,
 * the teacher, the action and the avatar-removal flag are written to the instance bundle so they
 * survive recreation. Photo choice runs from a list dialog to the inherited camera or gallery
 * requests, then onActivityResult, and only sets photoPath; the teacher itself changes only in
 * saveTeacher. Every dialog answer (photo choice, save-on-close, delete) comes back through
 * onResult, keyed by dialog tag.
 */
package eu.dalmelia.classevivastudente.activities.diary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import eltos.simpledialogfragment.list.SimpleListDialog;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ActivityAddPeopleBinding;
import eu.dalmelia.classevivastudente.misc.ImageFileLoader;
import eu.dalmelia.classevivastudente.misc.InputValidator;
import eu.dalmelia.classevivastudente.models.diary.MyTeacher;
import eu.dalmelia.classevivastudente.models.students.User;

import eltos.simpledialogfragment.SimpleDialog;

import app.data.store.StudentDataStore;

import java.io.File;
import java.io.FileNotFoundException;

public class AddTeacherActivity extends AttachmentBaseActivity<ActivityAddPeopleBinding> implements SimpleDialog.OnDialogResultListener {

	private String action;
	/**
	 * The record being edited, or null in insert mode; saveTeacher uses this null check to choose
	 * between update() with ACTION_EDIT and save() with ACTION_INSERT.
	 */
	private MyTeacher teacher;
	private User user;
	/**
	 * Absolute path of a newly taken or picked photo, set only after it is shown; when non-null,
	 * saveTeacher stores it as the avatar.
	 */
	private String photoPath;
	/**
	 * Set when the user removes the stored avatar while no new photo is pending; saveTeacher then
	 * deletes the avatar file and clears the field, but photoPath takes precedence if both are
	 * set.
	 */
	private boolean deleteAvatar;

	/**
	 * Deletes the edited teacher; it runs only after the delete dialog is confirmed, and that menu
	 * item is made visible only for ACTION_EDIT intents. The avatar file is deleted only when it
	 * is a local path and not a valid URL; the ACTION_DELETE result makes PeopleActivity reload
	 * its list.
	 */
	private void showStoragePermissionSnackbar() {
		if (teacher.getAvatar() != null && !URLUtil.isValidUrl(teacher.getAvatar())) {
			new File(teacher.getAvatar()).delete();
		}
		teacher.delete();
		setResult(RESULT_OK, new Intent(Intent.ACTION_DELETE));
		finish();
	}

	@Override public CoordinatorLayout getCoordinatorLayout() {
		return binding.mainCoordinator;
	}

	/**
	 * Handles the remove-photo choice: a pending new photo is discarded and its path cleared, so
	 * the stored avatar is left as it was; with no pending photo, the stored avatar is flagged for
	 * deletion on save. Either way the placeholder replaces the avatar view.
	 */
	private void showRequestError() {
		if (photoFile != null) {
			photoFile.delete();
			photoFile = null;
			photoPath = null;
		} else {
			deleteAvatar = true;
		}

		binding.avatar.setVisibility(View.GONE);
		binding.noAvatar.setVisibility(View.VISIBLE);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A camera result means the image was written to the inherited photoFile, so it is only
		// decoded; a gallery result carries a content Uri that must be copied first. Cancelled
		// results change nothing.
		if (requestCode == AttachmentBaseActivity.REQUEST_CAMERA && resultCode == RESULT_OK) {
			showPhoto();
		} else if (requestCode == AttachmentBaseActivity.REQUEST_GALLERY && resultCode == RESULT_OK) {
			loadPhotoFromUri(data.getData());
		}
	}

	@Override public void onBackPressed() {
		// The form counts as dirty whenever a field or a pending photo is present, so in edit mode
		// a prefilled form always asks before closing.
		if (hasUnsavedChanges()) {
			showSaveDialog();
		} else {
			super.onBackPressed();
		}
	}

	@SuppressWarnings("ConstantConditions")
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(binding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
		}

		// Saved state is read before the intent, so a pending photo and the removal flag survive
		// rotation, and the teacher comes from the bundle instead of the original extra.
		if (savedInstanceState != null) {
			action = savedInstanceState.getString("BUNDLE_ACTION");
			photoFile = (File) savedInstanceState.getSerializable("BUNDLE_PHOTO");
			photoPath = savedInstanceState.getString("BUNDLE_PHOTO_PATH");
			teacher = savedInstanceState.getParcelable("BUNDLE_TEACHER");
			deleteAvatar = savedInstanceState.getBoolean("BUNDLE_DELETE_AVATAR");
		} else if (getIntent() != null) {
			action = getIntent().getAction();
			teacher = getIntent().getParcelableExtra("BUNDLE_TEACHER");
		}

		binding.subject.setVisibility(View.VISIBLE);
		binding.subjectIcon.setVisibility(View.VISIBLE);

		// This user's identity becomes the owner of a newly inserted teacher in saveTeacher.
		user = new StudentDataStore().getLastLoggedUser();

		if (teacher != null) {
			binding.name.setText(teacher.getFirstName());
			binding.surname.setText(teacher.getLastName());
			binding.telephone.setText(teacher.getTelephone());
			binding.subject.setText(teacher.getSubjectName());

			if (teacher.getAvatar() != null) {
				// The avatar is decoded on a worker thread and posted to the main looper, because
				// views may only be touched on the UI thread; the avatar view is made visible
				// before the image arrives.
				new Thread(() -> {
					Drawable drawable = ImageFileLoader.loadDrawable(teacher.getAvatar());
					new Handler(Looper.getMainLooper()).post(() -> binding.avatar.setImageDrawable(drawable));
				}).start();

				binding.avatar.setVisibility(View.VISIBLE);
				binding.noAvatar.setVisibility(View.GONE);
			}
		}

		setTitle(teacher != null ? R.string.activity_edit_teacher : R.string.activity_add_teacher);

		binding.avatarContainer.setOnClickListener(view -> {
			int[] choices = new int[]{R.string.choice_take_photo, R.string.choice_pick_photo};
			int[] choices1 = new int[]{R.string.choice_take_photo, R.string.choice_pick_photo, R.string.choice_remove_photo};

			// Removal is offered only when there is a local photo to remove
			int[] items = (photoFile != null || (teacher != null && teacher.getAvatar() != null && !URLUtil.isValidUrl(teacher.getAvatar()))) ? choices1 : choices;
			SimpleDialog dialog = SimpleListDialog.build();
			dialog.title(R.string.dialog_add_a_photo);
			SimpleListDialog listDialog = ((SimpleListDialog) dialog).choiceMode(11);
			// List position maps to onResult's switch in array order, so position 2 (remove) can
			// only be chosen when the three-item array was shown.
			listDialog.items(this, items);
			listDialog.show(this, "DIALOG_LIST");
		});
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_add, menu);

		MenuItem item = menu.findItem(R.id.action_delete);

		// The delete action is made visible only when the activity was opened with
		// createEditIntent.
		if (Intent.ACTION_EDIT.equals(getIntent().getAction())) {
			item.setVisible(true);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home behaves like back: it asks to save if the form is dirty, otherwise it takes
				// the default up navigation.
				if (hasUnsavedChanges()) {
					showSaveDialog();
				} else {
					return super.onOptionsItemSelected(item);
				}
				break;

			case R.id.action_delete:
				showDeleteDialog();
				break;

			case R.id.action_save:
				saveTeacher();
				break;

			default:
				return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// These keys must stay in step with the reads in onCreate.
		savedInstanceState.putSerializable("BUNDLE_PHOTO", photoFile);
		savedInstanceState.putString("BUNDLE_PHOTO_PATH", photoPath);
		savedInstanceState.putParcelable("BUNDLE_TEACHER", teacher);
		savedInstanceState.putString("BUNDLE_ACTION", action);
		savedInstanceState.putBoolean("BUNDLE_DELETE_AVATAR", deleteAvatar);
	}

	public static Intent createEditIntent(Context context, MyTeacher teacher) {
		Intent intent = new Intent(context, AddTeacherActivity.class);
		intent.setAction(Intent.ACTION_EDIT);
		intent.putExtra("BUNDLE_TEACHER", teacher);
		return intent;
	}

	public static Intent createInsertIntent(Context context) {
		Intent intent = new Intent(context, AddTeacherActivity.class);
		intent.setAction(Intent.ACTION_INSERT);
		return intent;
	}

	/**
	 * Receives results from all three dialogs. The list dialog's chosen position comes from the
	 * "CustomListDialogselectedSinglePos" extra; the close dialog either saves, which can still
	 * stop on validation, or leaves without saving.
	 */
	@Override public boolean onResult(String dialogTag, int which, Bundle extras) {
		if ("DIALOG_LIST".equals(dialogTag) && which == DialogInterface.BUTTON_POSITIVE) {
			int index = extras.getInt("CustomListDialogselectedSinglePos");
			switch (index) {
				case 0:
					requestCamera();
					break;

				case 1:
					requestGallery();
					break;

				case 2:
					showRequestError();
					break;
			}
		} else if ("DIALOG_CLOSE".equals(dialogTag) && which == DialogInterface.BUTTON_POSITIVE) {
			saveTeacher();
		} else if ("DIALOG_CLOSE".equals(dialogTag) && which == DialogInterface.BUTTON_NEGATIVE) {
			finish();
		} else if ("DIALOG_DELETE".equalsIgnoreCase(dialogTag) && which == DialogInterface.BUTTON_POSITIVE) {
			showStoragePermissionSnackbar();
		}

		return false;
	}

	/**
	 * Copies the picked content into a local file, decodes it at inSampleSize 4 (a 4000x3000 image
	 * becomes 1000x750, a sixteenth of the pixels) and shows it. deletePhotoFile must run before
	 * photoPath is reassigned, so it removes the previous pick instead of the new one. If the Uri
	 * cannot be opened, the exception is logged and the previous photo stays.
	 */
	private void loadPhotoFromUri(Uri photoUri) {
		try {
			photoFile = copyStreamToFile(getContentResolver().openInputStream(photoUri));

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;
			Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);

			Drawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
			binding.avatar.setImageDrawable(drawable);

			binding.avatar.setVisibility(View.VISIBLE);
			binding.noAvatar.setVisibility(View.GONE);

			deletePhotoFile();

			photoPath = photoFile.getAbsolutePath();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A new camera photo cancels any earlier avatar removal; the rest mirrors loadPhotoFromUri,
	 * including deleting the previous pick before photoPath moves on.
	 */
	private void showPhoto() {
		deleteAvatar = false;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);

		Drawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
		binding.avatar.setImageDrawable(drawable);

		binding.avatar.setVisibility(View.VISIBLE);
		binding.noAvatar.setVisibility(View.GONE);

		deletePhotoFile();

		photoPath = photoFile.getAbsolutePath();
	}

	/**
	 * Fields are checked in the order name, surname, subject, and only the first failure gets an
	 * error and focus. Name and surname are matched against a letters-and-spaces pattern; the
	 * phone is not validated.
	 */
	private void saveTeacher() {
		binding.name.setError(null);
		binding.surname.setError(null);
		binding.subject.setError(null);

		boolean cancel = false;
		View focusView = null;

		String firstName = binding.name.getText().toString();
		String lastName = binding.surname.getText().toString();
		String subjectName = binding.subject.getText().toString();
		String telephone = binding.telephone.getText().toString();
		String ownerIdentity = user != null ? user.getIdentity() : null;

		if (!InputValidator.matches("[A-Za-z ]+", firstName)) {
			binding.name.setError(getString(R.string.error_invalid_name));
			focusView = binding.name;
			cancel = true;
		} else if (!InputValidator.matches("[A-Za-z ]+", lastName)) {
			binding.surname.setError(getString(R.string.error_invalid_surname));
			focusView = binding.surname;
			cancel = true;
		} else if (TextUtils.isEmpty(binding.subject.getText())) {
			binding.subject.setError(getString(R.string.error_field_required));
			focusView = binding.subject;
			cancel = true;
		}

		if (cancel) {
			focusView.requestFocus();
		} else {
			// Editing mutates the received instance, so the returned extra is the same object with
			// the new values.
			MyTeacher teacher = this.teacher != null ? this.teacher : new MyTeacher();

			teacher.setFirstName(firstName);
			teacher.setLastName(lastName);
			teacher.setSubjectName(subjectName);
			teacher.setTelephone(telephone);

			// With neither a new photo nor the removal flag set, the avatar is left unchanged.
			if (photoPath != null) {
				teacher.setAvatar(photoPath);
			} else if (deleteAvatar) {
				new File(teacher.getAvatar()).delete();
				teacher.setAvatar(null);
			}

			Intent intent;
			if (this.teacher != null) {
				teacher.update();
				intent = new Intent(Intent.ACTION_EDIT);
			} else {
				// An owner is assigned only on insert; an edited teacher keeps the owner it
				// already had.
				teacher.setUser(ownerIdentity);
				teacher.save();

				intent = new Intent(Intent.ACTION_INSERT);
			}

			intent.putExtra("BUNDLE_TEACHER", teacher);
			setResult(RESULT_OK, intent);

			finish();
		}
	}

	/**
	 * Only name, surname, phone and the pending photo count; a subject alone or a flagged avatar
	 * removal does not make the form dirty.
	 */
	private boolean hasUnsavedChanges() {
		boolean nameIsEmpty = TextUtils.isEmpty(binding.name.getText().toString());
		boolean surnameIsEmpty = TextUtils.isEmpty(binding.surname.getText().toString());
		boolean phoneIsEmpty = TextUtils.isEmpty(binding.telephone.getText().toString());
		boolean hasNoPhoto = photoFile == null;

		return !nameIsEmpty || !surnameIsEmpty || !phoneIsEmpty || !hasNoPhoto;
	}

	private void showSaveDialog() {
		SimpleDialog dialog = SimpleDialog.build();
		dialog.msg(R.string.dialog_save_teacher);
		SimpleDialog confirmDialog = dialog.pos(R.string.yes);
		confirmDialog.neg(R.string.no);
		confirmDialog.show(this, "DIALOG_CLOSE");
	}

	private void showDeleteDialog() {
		SimpleDialog dialog = SimpleDialog.build();
		dialog.msg(R.string.dialog_delete_plus);
		SimpleDialog confirmDialog = dialog.pos(R.string.yes);
		confirmDialog.neg(R.string.no);
		confirmDialog.show(this, "DIALOG_DELETE");
	}

	// Removes the previously chosen photo file before it is replaced
	private void deletePhotoFile() {
		if (photoPath != null) {
			new File(photoPath).delete();
		}
	}

	/**
	 * Supplies the activity_add_people layout id, which matches the ActivityAddPeopleBinding type
	 * parameter.
	 */
	@Override public int getCount() {
		return R.layout.activity_add_people;
	}
}
