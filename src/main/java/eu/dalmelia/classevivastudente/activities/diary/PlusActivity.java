package eu.dalmelia.classevivastudente.activities.diary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import eltos.simpledialogfragment.SimpleDialog;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ActivityContenutiBinding;
import eu.dalmelia.classevivastudente.misc.ImageFileLoader;
import eu.dalmelia.classevivastudente.models.jalvefen.Plus;
import eu.dalmelia.classevivastudente.models.students.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;

/**
 * Creation or change of a personal diary item (Plus) of one day: its type, link, text and an
 * attached drawing or photo. The item is saved in the plus table; the screen reports back with
 * RESULT_OK and an intent whose action is ACTION_INSERT, ACTION_EDIT or ACTION_DELETE.
 */
public class PlusActivity extends AttachmentBaseActivity<ActivityContenutiBinding>
        implements SimpleDialog.OnDialogResultListener {

    private static final int REQUEST_DRAW = 103;

    private Plus plus;
    private Date date;
    private String user;
    /**
     * Path of the attachment shown: the item's own, or the drawing or photo chosen here.
     */
    private String path;

    /**
     * Edit mode: the item comes under "BUNDLE_PLUS", and the delete button is shown.
     */
    public static Intent createIntent(Context context, Plus plus) {
        Intent intent = new Intent(context, PlusActivity.class);
        intent.setAction(Intent.ACTION_EDIT);
        intent.putExtra("BUNDLE_PLUS", plus);
        return intent;
    }

    /**
     * Insert mode: a new item for the date and the user's identity (none without a user).
     */
    public static Intent createIntent(Context context, Date date, User user) {
        Intent intent = new Intent(context, PlusActivity.class);
        intent.setAction(Intent.ACTION_INSERT);
        intent.putExtra("BUNDLE_DATE", date);
        intent.putExtra("BUNDLE_USER", user != null ? user.getIdentity() : null);
        return intent;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return binding.mainCoordinator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        // Saved state wins over the intent, so a chosen attachment survives recreation.
        if (savedInstanceState != null) {
            plus = savedInstanceState.getParcelable("BUNDLE_PLUS");
            date = (Date) savedInstanceState.getSerializable("BUNDLE_DATE");
            user = savedInstanceState.getString("BUNDLE_USER");
            path = savedInstanceState.getString("BUNDLE_PATH");
            photoFile = (File) savedInstanceState.getSerializable("BUNDLE_PHOTO");
        } else {
            plus = getIntent().getParcelableExtra("BUNDLE_PLUS");
            date = (Date) getIntent().getSerializableExtra("BUNDLE_DATE");
            user = getIntent().getStringExtra("BUNDLE_USER");
            if (plus != null) {
                path = plus.getPath();
                binding.text.setText(plus.getText());
                binding.url.setText(plus.getLink());
                binding.compiti.setChecked(plus.getType() == Plus.COMPITI);
                binding.agenda.setChecked(plus.getType() == Plus.AGENDA);
                binding.circolari.setChecked(plus.getType() == Plus.CIRCOLARI);
            }
        }

        setTitle(plus != null ? R.string.lbl_plus : R.string.action_add_plus);
        binding.elimina.setVisibility(plus != null ? View.VISIBLE : View.GONE);
        showAttachment();

        binding.photo.setOnClickListener(v -> requestCamera());
        binding.image.setOnClickListener(v -> requestGallery());
        binding.draw.setOnClickListener(v -> startActivityForResult(DrawActivity.createIntent(this), REQUEST_DRAW));
        binding.elimina.setOnClickListener(v -> SimpleDialog.build()
                .msg(R.string.dialog_delete_plus)
                .pos(R.string.yes)
                .neg(R.string.no)
                .show(this, "DIALOG_DELETE"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            path = photoFile.getAbsolutePath();
        } else if (requestCode == REQUEST_GALLERY) {
            try {
                photoFile = copyStreamToFile(getContentResolver().openInputStream(data.getData()));
                path = photoFile != null ? photoFile.getAbsolutePath() : path;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_DRAW) {
            path = data.getStringExtra("BUNDLE_DRAWING");
        }
        showAttachment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_save:
                savePlus();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("BUNDLE_PLUS", plus);
        outState.putSerializable("BUNDLE_DATE", date);
        outState.putString("BUNDLE_USER", user);
        outState.putString("BUNDLE_PATH", path);
        outState.putSerializable("BUNDLE_PHOTO", photoFile);
    }

    @Override
    public boolean onResult(String dialogTag, int which, Bundle extras) {
        if ("DIALOG_DELETE".equals(dialogTag) && which == DialogInterface.BUTTON_POSITIVE) {
            plus.delete();
            setResult(RESULT_OK, new Intent(Intent.ACTION_DELETE));
            finish();
        }
        return false;
    }

    @Override
    public int getCount() {
        return R.layout.activity_contenuti;
    }

    private void showAttachment() {
        binding.attachment.setVisibility(path != null ? View.VISIBLE : View.GONE);
        if (path != null) {
            binding.attachment.setImageDrawable(ImageFileLoader.loadDrawable(path));
        }
    }

    /**
     * The text is required. Editing updates the item; inserting saves a new one for the date and
     * user. Either way the item is returned under "BUNDLE_PLUS".
     */
    private void savePlus() {
        binding.text.setError(null);
        String text = binding.text.getText().toString().trim();
        String link = binding.url.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            binding.text.setError(getString(R.string.error_field_required));
            binding.text.requestFocus();
            return;
        }

        Plus plusToSave = plus != null ? plus : new Plus();
        plusToSave.setmType(binding.agenda.isChecked() ? Plus.AGENDA
                : binding.circolari.isChecked() ? Plus.CIRCOLARI : Plus.COMPITI);
        plusToSave.setmText(text);
        plusToSave.setmLink(TextUtils.isEmpty(link) ? null : link);
        plusToSave.setmPath(path);

        Intent resultIntent;
        if (plus != null) {
            plusToSave.update();
            resultIntent = new Intent(Intent.ACTION_EDIT);
        } else {
            plusToSave.setmDate(date);
            plusToSave.setUser(user);
            plusToSave.save();
            resultIntent = new Intent(Intent.ACTION_INSERT);
        }
        resultIntent.putExtra("BUNDLE_PLUS", plusToSave);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
