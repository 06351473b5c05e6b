/*
 * Edits an existing Friend contact or creates a new one for the last logged-in user. The intent
 * action and an optional BUNDLE_FRIEND extra pick the mode. When editing, the name, surname and
 * telephone fields are filled from the friend, and its avatar loads off the main thread. Avatar
 * changes stay in photoFile, avatarPath and deleteAvatar until saveFriend writes them. The photo
 * menu and the discard and delete confirmations all return through onResult by dialog tag. On save
 * or delete, the caller gets RESULT_OK with an intent whose action tells insert, edit or delete.
 */
package eu.dalmelia.classevivastudente.activities.diary;

import android.app.Activity;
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
import eu.dalmelia.classevivastudente.models.diary.Friend;
import eu.dalmelia.classevivastudente.models.students.User;

import eltos.simpledialogfragment.SimpleDialog;

import app.data.store.StudentDataStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Activity per la creazione, oppure la modifica di un contatto
 */
public class AddFriendActivity extends AttachmentBaseActivity<ActivityAddPeopleBinding>
        implements SimpleDialog.OnDialogResultListener {
    /**
     * Only its identity is used, as the owner of a newly inserted friend; a null user leaves the
     * owner null.
     */
    private User user;
    /**
     * Null in insert mode. In edit mode saveFriend updates this object; otherwise it builds a new
     * one.
     */
    private Friend friend;
    /**
     * Saved and restored with the instance state; the menu reads the intent action directly
     * instead.
     */
    private String action;
    /**
     * Absolute path of the newest photo taken or picked. When it is non-null, saveFriend stores it
     * as the avatar, and deleteTempPhoto removes its file before it is replaced.
     */
    private String avatarPath;
    /**
     * Tells saveFriend to delete the stored avatar file. Picking a new photo resets it, and a
     * pending avatarPath takes priority over it.
     */
    private boolean deleteAvatar;

    /**
     * If a photo was picked in this session, only that file is discarded; otherwise the stored
     * avatar is marked for deletion at save time. The view switches to the placeholder either way.
     */
    private void clearAvatar() {
        if (photoFile != null) {
            photoFile.delete();
            photoFile = null;
            avatarPath = null;
        } else {
            deleteAvatar = true;
        }

        binding.avatar.setVisibility(View.GONE);
        binding.noAvatar.setVisibility(View.VISIBLE);
    }

    private void confirmDelete() {
        SimpleDialog builder = SimpleDialog.build();
        builder.msg(R.string.dialog_delete_plus);
        builder.pos(R.string.yes);
        builder.neg(R.string.no);
        builder.show(this, "DIALOG_DELETE");
    }

    private void confirmDiscard() {
        SimpleDialog builder = SimpleDialog.build();
        builder.msg(R.string.dialog_save_friend);
        builder.pos(R.string.yes);
        builder.neg(R.string.no);
        builder.show(this, "DIALOG_CLOSE");
    }

    /**
     * Only a local path is deleted from disk, because an avatar that is a valid URL has no file
     * here. Then the record is deleted and the caller gets ACTION_DELETE.
     */
    private void deleteFriend() {
        String avatar = friend.getAvatar();
        if (avatar != null) {
            if (!URLUtil.isValidUrl(friend.getAvatar())) {
                File file = new File(friend.getAvatar());
                file.delete();
            }
        }

        friend.delete();
        setResult(RESULT_OK, new Intent(Intent.ACTION_DELETE));
        finish();
    }

    /**
     * Called before avatarPath takes the new photo's path, so each replaced photo's file is
     * removed. Example: pick A and then B, and A is deleted when B arrives.
     */
    private void deleteTempPhoto() {
        if (avatarPath != null) {
            File file = new File(avatarPath);
            file.delete();
        }
    }

    /**
     * Checks each field against empty rather than against the friend's loaded values, so an edit
     * screen with a prefilled name reports changes.
     */
    private boolean hasUnsavedChanges() {
        boolean nameIsEmpty = TextUtils.isEmpty(binding.name.getText().toString());
        boolean surnameIsEmpty = TextUtils.isEmpty(binding.surname.getText().toString());
        boolean telephoneIsEmpty = TextUtils.isEmpty(binding.telephone.getText().toString());
        boolean photoFileIsNull = (photoFile == null);
        return !(nameIsEmpty && surnameIsEmpty && telephoneIsEmpty && photoFileIsNull);
    }

    /**
     * ACTION_EDIT makes onCreateOptionsMenu show the delete item. The friend travels as a
     * parcelable under BUNDLE_FRIEND.
     */
    public static Intent newEditIntent(final Activity source,
                                       final Friend friend) {
        Intent intent = new Intent(source, AddFriendActivity.class);
        intent.setAction(Intent.ACTION_EDIT);
        intent.putExtra("BUNDLE_FRIEND", friend);
        return intent;
    }

    /**
     * No friend extra is added, so onCreate leaves friend null and the screen creates a new
     * contact.
     */
    public static Intent newInsertIntent(final Activity source) {
        Intent intent = new Intent(source, AddFriendActivity.class);
        intent.setAction(Intent.ACTION_INSERT);
        return intent;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return binding.mainCoordinator;
    }

    /**
     * Results other than RESULT_OK are ignored. For the camera, the image is read back from
     * photoFile. For the gallery, the returned content Uri is copied into a file first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == AttachmentBaseActivity.REQUEST_CAMERA) && (resultCode == RESULT_OK)) {
            setAvatarFromPhoto();
        } else if ((requestCode == AttachmentBaseActivity.REQUEST_GALLERY) && (resultCode == RESULT_OK)) {
            Uri selectedImageUri = data.getData();
            loadAvatarFromUri(selectedImageUri);
        }
    }

    /**
     * With unsaved input, back asks whether to save instead of leaving; the answer arrives in
     * onResult under DIALOG_CLOSE.
     */
    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges()) {
            confirmDiscard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        // Saved state wins over the intent, so a recreated screen keeps its pending photo, delete
        // flag and friend instead of reloading them from the extras.
        if (savedInstanceState != null) {
            action = savedInstanceState.getString("BUNDLE_ACTION");
            photoFile = (File) savedInstanceState.getSerializable("BUNDLE_PHOTO");
            avatarPath = savedInstanceState.getString("BUNDLE_PHOTO_PATH");
            friend = savedInstanceState.getParcelable("BUNDLE_FRIEND");
            deleteAvatar = savedInstanceState.getBoolean("BUNDLE_DELETE_AVATAR");
        } else if (getIntent() != null) {
            action = getIntent().getAction();
            friend = getIntent().getParcelableExtra("BUNDLE_FRIEND");
        }

        StudentDataStore userRepository = new StudentDataStore();
        user = userRepository.getLastLoggedUser();

        binding.subject.setVisibility(View.GONE);
        binding.subjectIcon.setVisibility(View.GONE);

        if (friend != null) {
            binding.name.setText(friend.getName());
            binding.surname.setText(friend.getSurname());
            binding.telephone.setText(friend.getTelephone());

            if (friend.getAvatar() != null) {
                // The drawable loads on a worker thread and is posted to the main looper, because
                // views may only be touched on the main thread. The avatar view is shown at once
                // and gets its image when the post runs.
                new Thread(() -> {
                    Drawable avatar = ImageFileLoader.loadDrawable(friend.getAvatar());
                    new Handler(Looper.getMainLooper()).post(() -> {
                        binding.avatar.setImageDrawable(avatar);
                    });
                }).start();
                binding.avatar.setVisibility(View.VISIBLE);
                binding.noAvatar.setVisibility(View.GONE);
            }
        }

        setTitle(friend != null ? R.string.lbl_modify_friend : R.string.lbl_add_friend);
        binding.avatarContainer.setOnClickListener(v -> {
            int[] withoutRemove = new int[]{
                    R.string.choice_take_photo,
                    R.string.choice_pick_photo
            };

            int[] withRemove = new int[]{
                    R.string.choice_take_photo,
                    R.string.choice_pick_photo,
                    R.string.choice_remove_photo,
            };

            // A pending photo counts, and so does a friend avatar stored as a local path. An
            // avatar that is a valid URL does not count, so it gets no remove option. Example: no
            // new photo plus a local avatar path gives three items.
            boolean hasAvatar = true;
            if (photoFile == null) {
                if ((friend == null) || (friend.getAvatar() == null)) {
                    hasAvatar = false;
                } else {
                    if (URLUtil.isValidUrl(friend.getAvatar())) {
                        hasAvatar = false;
                    }
                }
            }

            SimpleDialog builder = SimpleListDialog.build();
            builder.title(R.string.dialog_add_a_photo);
            // 11: single choice list
            SimpleListDialog listDialog = ((SimpleListDialog) builder).choiceMode(11);
            // The item order is the index onResult reads: 0 camera, 1 gallery, 2 remove.
            listDialog.items(this,
                    hasAvatar ? withRemove : withoutRemove);
            listDialog.show(this, "DIALOG_LIST");
        });
    }

    @Override
    public int getCount() {
        return R.layout.activity_add_people;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);

        // Delete appears only when the launching intent's action is ACTION_EDIT.
        MenuItem deleteAction = menu.findItem(R.id.action_delete);
        String action = getIntent().getAction();
        if (Intent.ACTION_EDIT.equals(action)) {
            deleteAction.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Without unsaved input, the case breaks out to super.onOptionsItemSelected.
            case android.R.id.home:
                if (hasUnsavedChanges()) {
                    confirmDiscard();
                    return true;
                }
                break;
            case R.id.action_save:
                saveFriend();
                return true;
            case R.id.action_delete:
                confirmDelete();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The keys mirror those read in onCreate; dropping one would lose that part of the pending
     * state when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("BUNDLE_PHOTO", photoFile);
        outState.putString("BUNDLE_PHOTO_PATH", avatarPath);
        outState.putParcelable("BUNDLE_FRIEND", friend);
        outState.putString("BUNDLE_ACTION", action);
        outState.putBoolean("BUNDLE_DELETE_AVATAR", deleteAvatar);
    }

    @Override
    public boolean onResult(String dialogTag, int which, Bundle extras) {
        // The list dialog reports the chosen row under CustomListDialogselectedSinglePos. Yes on
        // DIALOG_CLOSE saves, and the screen stays open if validation fails; No finishes without
        // saving. Every path returns false.
        if ("DIALOG_LIST".equals(dialogTag) && (which == DialogInterface.BUTTON_POSITIVE)) {
            int index = extras.getInt("CustomListDialogselectedSinglePos");
            if (index == 0) {
                requestCamera();
            } else if (index == 1) {
                requestGallery();
            } else if (index == 2) {
                clearAvatar();
            }
        } else if ("DIALOG_CLOSE".equals(dialogTag) && (which == DialogInterface.BUTTON_POSITIVE)) {
            saveFriend();
        } else if ("DIALOG_CLOSE".equals(dialogTag) && (which == DialogInterface.BUTTON_NEGATIVE)) {
            finish();
        } else if ("DIALOG_DELETE".equalsIgnoreCase(dialogTag) && (which == DialogInterface.BUTTON_POSITIVE)) {
            deleteFriend();
        }
        return false;
    }

    /**
     * deleteAvatar is cleared before the copy. A FileNotFoundException from openInputStream is
     * only printed, which leaves photoFile and the view unchanged but deleteAvatar already false.
     * avatarPath moves to the new file only after the old temporary file is deleted.
     */
    private void loadAvatarFromUri(Uri selectedImageUri) {
        try {
            deleteAvatar = false;
            photoFile = copyStreamToFile(getContentResolver().openInputStream(selectedImageUri));

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of each side. Example: a 4000 by 3000 image becomes about 1000
            // by 750, a sixteenth of the pixels.
            options.inSampleSize = 4;

            final Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
            final Drawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
            binding.avatar.setImageDrawable(drawable);
            binding.avatar.setVisibility(View.VISIBLE);
            binding.noAvatar.setVisibility(View.GONE);
            deleteTempPhoto();
            avatarPath = photoFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are reset first so a corrected field loses its old message. The name is checked
     * before the surname, and only the first failure gets an error and focus; example: if both are
     * invalid, only the name is marked. The telephone is trimmed but not validated.
     */
    private void saveFriend() {
        binding.name.setError(null);
        binding.surname.setError(null);
        View invalid = null;

        String name = binding.name.getText().toString().trim();
        String surname = binding.surname.getText().toString().trim();
        String telephone = binding.telephone.getText().toString().trim();
        String identity = (user != null) ? user.getIdentity() : null;

        if (!InputValidator.matches("[A-Za-z ]+", name)) {
            binding.name.setError(getString(R.string.error_invalid_name));
            invalid = binding.name;
        } else if (!InputValidator.matches("[A-Za-z ]+", surname)) {
            binding.surname.setError(getString(R.string.error_invalid_surname));
            invalid = binding.surname;
        }

        if (invalid != null) {
            invalid.requestFocus();
        } else {
            Friend friendToSave = (friend != null) ? friend : new Friend();

            friendToSave.setName(name);
            friendToSave.setSurname(surname);
            friendToSave.setTelephone(telephone);
            // A new photo path wins over the delete flag. The delete branch builds a File from the
            // current avatar, so it relies on the friend having one, which the remove choice
            // requires when no photo is pending.
            if (avatarPath != null) {
                friendToSave.setAvatar(avatarPath);
            } else if (deleteAvatar) {
                File currentAvatar = new File(friendToSave.getAvatar());
                currentAvatar.delete();
                friendToSave.setAvatar(null);
            }

            Intent resultIntent;
            // Edit updates the existing record; insert first sets the owner's identity and then
            // saves. The saved friend is returned under BUNDLE_FRIEND with the matching action.
            if (friend != null) {
                friendToSave.update();
                resultIntent = new Intent(Intent.ACTION_EDIT);
            } else {
                friendToSave.setUser(identity);
                friendToSave.save();
                resultIntent = new Intent(Intent.ACTION_INSERT);
            }
            resultIntent.putExtra("BUNDLE_FRIEND", friendToSave);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Same decode and view swap as loadAvatarFromUri, reading photoFile after the camera result.
     */
    private void setAvatarFromPhoto() {
        deleteAvatar = false;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;

        final Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
        final Drawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        binding.avatar.setImageDrawable(drawable);
        binding.avatar.setVisibility(View.VISIBLE);
        binding.noAvatar.setVisibility(View.GONE);
        deleteTempPhoto();
        avatarPath = photoFile.getAbsolutePath();
    }
}
