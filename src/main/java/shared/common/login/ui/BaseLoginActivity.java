/*
 * attemptLogin checks the form and builds a LoginManager for the selected country's URL with the
 * app's user agent. It then wires each outcome to a handler here that subclasses can override.
 * Every failure goes through showLoginError, which shows a dialog and then calls
 * finishLoginAttempt to enable the form again. A multi-identity answer is kept by saveChoices and
 * shown as a list; picking a row continues on that same LoginManager. The password reset calls the
 * server separately, using the same server selection.
 */
package shared.common.login.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import eltos.simpledialogfragment.SimpleDialog;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.loginlibrary.databinding.ActivityLoginBinding;
import eu.dalmelia.loginlibrary.databinding.ItemAccountBinding;
import eu.dalmelia.loginlibrary.models.LoginChoiceResponse;
import eu.dalmelia.loginlibrary.models.LoginCountry;
import eu.dalmelia.loginlibrary.models.LoginPlainResponse;
import eu.dalmelia.loginlibrary.models.LoginPreviousUser;
import eu.dalmelia.loginlibrary.models.PasswordResetResponse;

import login.request.ApiClient;
import login.request.AppInfo;
import login.request.LoginManager;
import login.ui.country.CountryAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login module's screen: server, username and password, the privacy page, the identity choice
 * of a multi-profile account, the password reset and the login errors. Subclasses say which
 * servers there are, which accounts are allowed and what a successful login does.
 */
public abstract class BaseLoginActivity extends AppCompatActivity implements SimpleDialog.OnDialogResultListener {

    protected ActivityLoginBinding binding;

    /**
     * The manager of the attempt that returned choices, set by saveChoices, so the picked identity
     * continues that same login.
     */
    private LoginManager choiceManager;
    /**
     * The list shown in the choice dialog; the position the user picks indexes into it.
     */
    private List<LoginChoiceResponse> choices;

    /**
     * The index is the server spinner's position, so it must follow the same order as the array
     * from getCountries that fills the spinner.
     */
    public abstract LoginCountry getCountry(int index);

    public abstract LoginCountry[] getCountries();

    public abstract LoginPreviousUser getPreviousUser();

    /**
     * Called after the progress indicator is hidden; the subclass decides what follows.
     */
    public abstract void onLoginSuccess(String username, String password, LoginPlainResponse response);

    /** Whether an identity (with its choice, null for a plain login) may use this app. */
    public abstract boolean isAccountAllowed(String identity, LoginChoiceResponse choice);

    protected String getPrivacyUrl() {
        return getString(R.string.url_privacy);
    }

    public String getUserAgent() {
        // A new AppInfo is built on every call; each login and reset request asks for the user
        // agent again.
        return new AppInfo(this).buildUserAgent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The adapter's order sets the positions that are later passed to getCountry.
        binding.server.setAdapter(new CountryAdapter(this, getCountries()));
        // imposta is disabled while a request runs, so a second tap can't start a parallel
        // attempt.
        binding.imposta.setOnClickListener(view -> attemptLogin());
        binding.privacy.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPrivacyUrl()))));
    }

    /**
     * Not called from onCreate; a subclass calls it when it has an action bar to title.
     */
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.action_sign_in);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The reset item is added in code, and onOptionsItemSelected handles it by id.
        menu.add(Menu.NONE, R.id.reset, Menu.NONE, R.string.reset);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.reset) {
            showPasswordReset();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLoading() {
        binding.imposta.setEnabled(false);
        binding.progress.show();
    }

    public void hideLoading() {
        binding.progress.hide();
        binding.imposta.setEnabled(true);
    }

    /** Ends the current attempt: the form can be sent again. */
    public void finishLoginAttempt() {
        resetState();
    }

    /**
     * Every attempt ends here, through either finishLoginAttempt or onLoginCancelled; a subclass
     * can override it to reset more.
     */
    protected void resetState() {
        hideLoading();
    }

    private void attemptLogin() {
        // Old errors are cleared first, so a field the user has corrected stops showing its error.
        binding.usernameTil.setError(null);
        binding.passwordTil.setError(null);
        // The username is trimmed and the password is not, so " S123 " is sent as "S123" while
        // spaces in a password are kept.
        String username = binding.username.getText().toString().trim();
        String password = binding.password.getText().toString();
        // The username is checked first, so with both fields empty only the username shows an
        // error.
        if (username.isEmpty()) {
            binding.usernameTil.setError(getString(R.string.error_field_required));
            return;
        }
        if (password.isEmpty()) {
            binding.passwordTil.setError(getString(R.string.error_field_required));
            return;
        }
        // Loading is shown only after the checks pass, so a form error leaves the button enabled.
        showLoading();
        LoginCountry country = getCountry(binding.server.getSelectedItemPosition());
        // A new client and manager are built for each attempt; only saveChoices keeps a manager
        // beyond the attempt.
        LoginManager manager = new LoginManager(new ApiClient(country.getUrl(), getUserAgent()).getService());
        manager.setUsername(username)
                .setPassword(password)
                .setUserTypeEvaluator(this::isAccountAllowed)
                .setLoginSuccessListener((user, pass, response) -> {
                    // Loading is hidden before the subclass acts on the success.
                    hideLoading();
                    onLoginSuccess(user, pass, response);
                })
                .setChoicesListener(list -> onChoicesReceived(manager, list))
                .setUnprocessableListener(this::onCredentialsError)
                .setNotAllowedListener(this::showWrongAccountDialog)
                .setTimeoutListener(this::onConnectionError)
                .setLoginErrorListener(error -> {
                    // An expired password gets its own title and message; every other login error
                    // goes to onLoginError.
                    if (error.isPasswordExpired()) {
                        showLoginError(R.string.dialog_passwordExpired_title, R.string.dialog_passwordExpired);
                    } else {
                        onLoginError();
                    }
                })
                .login();
    }

    public void showLoginError(int message) {
        showLoginError(R.string.error_login_title, message);
    }

    /**
     * Every error dialog also ends the attempt, so the form is usable again behind the dialog.
     */
    private void showLoginError(int title, int message) {
        SimpleDialog.build().title(title).msg(message).pos(R.string.close).show(this);
        finishLoginAttempt();
    }

    protected void onLoginError() {
        showLoginError(R.string.error_login_message);
    }

    protected void onConnectionError() {
        showLoginError(R.string.error_timeout_message);
    }

    protected void onServerError() {
        showLoginError(R.string.error_login_message);
    }

    protected void onCredentialsError() {
        showLoginError(R.string.error_wrong_login_message);
    }

    /**
     * Reached when the choice dialog is dismissed without a pick.
     */
    protected void onLoginCancelled() {
        finishLoginAttempt();
    }

    protected void showWrongAccountDialog() {
        showLoginError(R.string.error_wrong_account_message);
    }

    /** Several identities answered: the user picks the one to log in with. */
    protected void onChoicesReceived(LoginManager loginManager, List<LoginChoiceResponse> choices) {
        // An answer with no identities is treated as an account this app doesn't allow.
        if (choices.isEmpty()) {
            showWrongAccountDialog();
            return;
        }
        // The choices are saved before the dialog appears, so a tap always finds choiceManager and
        // choices set.
        saveChoices(loginManager, choices);
        hideLoading();
        // The resource id is 0 because getView inflates each row's binding itself.
        ArrayAdapter<LoginChoiceResponse> rows = new ArrayAdapter<LoginChoiceResponse>(this, 0, choices) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ItemAccountBinding row = ItemAccountBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                row.setChoice(getItem(position));
                // The choice is applied at once, so the row shows it before it is returned.
                row.executePendingBindings();
                return row.getRoot();
            }
        };
        // Dismissing the dialog without a pick calls onLoginCancelled, which enables the form
        // again.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_select_main_user)
                .setAdapter(rows, (dialog, which) -> {
                    // The chosen login reports through the same listeners set in attemptLogin,
                    // which hide the loading again.
                    showLoading();
                    choiceManager.loginWithChoice(this.choices.get(which));
                })
                .setOnCancelListener(dialog -> onLoginCancelled())
                .show();
    }

    /** Keeps the identities to choose from, and the login that goes on with the chosen one. */
    protected void saveChoices(LoginManager loginManager, List<LoginChoiceResponse> choices) {
        this.choiceManager = loginManager;
        this.choices = choices;
    }

    private void showPasswordReset() {
        final EditText code = new EditText(this);
        code.setHint(R.string.email_address);
        // The positive button sends the trimmed text, and Close dismisses without sending
        // anything.
        new AlertDialog.Builder(this)
                .setTitle(R.string.reset)
                .setView(code)
                .setPositiveButton(R.string.reset, (dialog, which) -> requestPasswordReset(code.getText().toString().trim()))
                .setNegativeButton(R.string.close, null)
                .show();
    }

    private void requestPasswordReset(String code) {
        // The reset uses whichever server is currently selected, even if no login was tried.
        LoginCountry country = getCountry(binding.server.getSelectedItemPosition());
        new ApiClient(country.getUrl(), getUserAgent()).getService().requestPasswordReset(code)
                .enqueue(new Callback<PasswordResetResponse>() {
                    @Override
                    public void onResponse(Call<PasswordResetResponse> call, Response<PasswordResetResponse> response) {
                        // The reset counts as done only when a body exists and its status is true;
                        // anything else shows the failure dialog.
                        if (response.body() != null && response.body().isStatus()) {
                            SimpleDialog.build().title(R.string.dialog_reset_ok_title).msg(R.string.dialog_reset_ok_msg)
                                    .pos(R.string.close).show(BaseLoginActivity.this);
                        } else {
                            // Passes a null throwable, which onFailure never reads.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PasswordResetResponse> call, Throwable t) {
                        SimpleDialog.build().title(R.string.dialog_reset_failed_title).msg(R.string.dialog_reset_failed_msg)
                                .pos(R.string.close).show(BaseLoginActivity.this);
                    }
                });
    }

    @Override
    public boolean onResult(@NonNull String dialogTag, int which, @NonNull Bundle extras) {
        return false;
    }
}
