/*
 * Lists the stored accounts and removes the one the user confirms. The adapter's remove callback
 * reaches showRemoveDialog, and that listener is attached only while the activity is resumed. The
 * confirmed user travels in the dialog extras to onResult, which clears the user's stored URL,
 * logs the user out and drops the user from the list. Leaving by back, by up, or by removing the
 * last item goes to the main screen if any accounts remain, and otherwise to the flavor's login
 * screen.
 */
package eu.dalmelia.classevivastudente.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ActivityRemoveAccountBinding;
import eu.dalmelia.classevivastudente.misc.AppFlavor;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.models.students.User;

import eltos.simpledialogfragment.SimpleDialog;
import eltos.simpledialogfragment.form.SimpleFormDialog;

import app.data.store.StudentDataStore;
import app.overview.UserListAdapter;

public class RemoveAccountActivity extends BaseActivity<ActivityRemoveAccountBinding>
        implements SimpleDialog.OnDialogResultListener {
    private UserListAdapter adapter;
    private StudentDataStore userRepository;

    /**
     * Kept in a field so the same listener instance is attached in onResume and cleared in
     * onPause.
     */
    private UserListAdapter.RemoveListener removeListener = this::showRemoveDialog;

    public static Intent newIntent(final Activity source) {
        return new Intent(source, RemoveAccountActivity.class);
    }

    /**
     * Asks the repository for the remaining users. With any, it opens the main screen; with none,
     * it opens LoginInalpiActivity on Inalpi builds and LoginActivity otherwise. Either way this
     * screen finishes.
     */
    private void returnToNextScreen() {
        if (!userRepository.getUsers().isEmpty()) {
            startActivity(MainActivity.getStartIntent(RemoveAccountActivity.this));
            finish();
        } else {
            Intent screen;
            if (AppFlavor.isInalpi()) {
                screen = LoginInalpiActivity.createIntent(this);
            } else {
                screen = LoginActivity.createIntent(this);
            }
            startActivity(screen);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        returnToNextScreen();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        userRepository = new StudentDataStore();
        adapter = new UserListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            returnToNextScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so the adapter holds no callback into this activity while
        // it is paused.
        adapter.setListener((UserListAdapter.RemoveListener) null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setListener(removeListener);
    }

    @Override
    public boolean onResult(String dialogTag, int which, Bundle extras) {
        // The user comes back from the extras that showRemoveDialog put in. The steps run in
        // order: clear the stored URL, log out, then remove the user from the list. When the list
        // empties, this leaves the screen as back does. Every result returns false.
        if ("DIALOG_REMOVE_ACCOUNT".equals(dialogTag)) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                User user = extras.getParcelable("BUNDLE_USER");

                AppPreferences.create(this).clearUrl(user);

                userRepository.logout(user);

                adapter.removeUser(user);

                if (adapter.getItemCount() == 0) {
                    returnToNextScreen();
                }
            }
        }
        return false;
    }

    /**
     * Bundles the user into the dialog extras so onResult can tell which account was confirmed;
     * the BUNDLE_USER key must match there.
     */
    private void showRemoveDialog(final User user) {
        Bundle extras = new Bundle();
        extras.putParcelable("BUNDLE_USER", user);

        SimpleDialog builder = SimpleFormDialog.build();
        builder.title(R.string.title_remove_account);
        builder.extra(extras);
        builder.msg(R.string.msg_remove_account);
        builder.neut(R.string.action_cancel);
        builder.pos(R.string.action_confirm);
        builder.show(this, "DIALOG_REMOVE_ACCOUNT");
    }

    @Override
    public int getCount() {
        return R.layout.activity_remove_account;
    }
}
