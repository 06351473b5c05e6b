/*
 * Completes a student login and decides where the app goes next. After the base login flow reports
 * success, onLoginSuccess stores the user, its plain response and the chosen server URL, then
 * chains loadOptions, loadCards and, when the card list is null or empty, loadCard. Each of these
 * ends in fetchDiaries, selectDiary or an error dialog. fetchDiaries and selectDiary keep one
 * register type per school code in AppPreferences, and openMainActivity tags crash reports before
 * starting MainActivity. schoolCode and wrongLogin come from the start intent or saved state and
 * steer both the card checks and the toolbar's up button.
 */
package eu.dalmelia.classevivastudente.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.crashlytics.android.Crashlytics;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.CardListLoader;
import eu.dalmelia.classevivastudente.core.fetch.CardLoader;
import eu.dalmelia.classevivastudente.core.fetch.OptionsTask;
import eu.dalmelia.classevivastudente.misc.AppFlavor;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.models.diary.Diaries;
import eu.dalmelia.classevivastudente.models.diary.Diary;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.services.MyFirebaseMessagingService;
import eu.dalmelia.loginlibrary.models.LoginChoiceResponse;
import eu.dalmelia.loginlibrary.models.LoginCountry;
import eu.dalmelia.loginlibrary.models.LoginPlainResponse;
import eu.dalmelia.loginlibrary.models.LoginPreviousUser;

import eltos.simpledialogfragment.SimpleDialog;

import app.data.store.StudentDataStore;
import login.request.LoginManager;
import shared.common.login.ui.BaseLoginActivity;
import eu.dalmelia.classevivastudente.misc.CodeUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseLoginActivity implements SimpleDialog.OnDialogResultListener {

    /**
     * Set by the school-code login screen; when present, the loaded card must belong to this
     * school, and when null the server diary check decides the register type.
     */
    private String schoolCode;

    private StudentDataStore accountStore;

    /**
     * When true and users are stored, onCreate logs out the last logged user and hides the up
     * button.
     */
    private boolean wrongLogin;
    /**
     * Shown when the card's school differs from schoolCode; like the other error dialogs here, it
     * then ends the current attempt through the base class's finishLoginAttempt.
     */
    private void showDiaryErrorDialog(){
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(getString(R.string.error_login_title));
        dialog.msg(R.string.lbl_error_login_diario_inalpi);
        dialog.cancelable(false);
        dialog.pos(R.string.chiudi).show(this);
        finishLoginAttempt();
    }

    private void fetchDiaries(){
        // The startDate resource is parsed as yyyy-MM-dd and reduced to its four-digit year, which
        // checkSchool takes as its diary parameter.
        String diary = DateUtils2.format(DateUtils2.parse(getString(R.string.startDate), "yyyy-MM-dd"), "yyyy");
        // Read from the last logged user's card, so a card must already have been stored by the
        // card loaders before this runs.
        String schoolCode = new StudentDataStore().getLastLoggedUser().getCard().getSchoolCode();
        RegisterType registerType = AppPreferences.create(this).getRegisterType(schoolCode);

        // A register type already saved for this school skips the network check entirely.
        if (registerType != null) {
            openMainActivity();
        } else {
            //no register type saved for this school yet: fetch its diaries
            Core.getInstance().getApi().checkSchool(schoolCode,diary).enqueue(new Callback<Diary>() {
                @Override
                public void onResponse(Call<Diary> call, Response<Diary> response) {
                    Diary value = response.body();
                    int code = response.code();
                    if (value != null && code == 200) {
                        List<Diaries> diary = value.getDiaries();
                        // Whatever the number of diaries, the first one is selected. An empty list
                        // opens the main screen, as a failed check does.
                        if (!diary.isEmpty() && diary.size() > 1) {
                                selectDiary(diary.get(0).getIdDiario());
                        }else if (!diary.isEmpty()) {
                                selectDiary(diary.get(0).getIdDiario());
                            } else {
                                openMainActivity();
                            }
                    } else if (value == null) {
                            openMainActivity();
                    }

                }

                @Override
                public void onFailure(Call<Diary> call, Throwable t) {
                    // A network failure still lets the user in, with no register type saved for
                    // the school.
                    openMainActivity();
                }
            });
        }
    }

    private void openMainActivity() {
        MyFirebaseMessagingService.resendToken(this);

        User userAccount = accountStore.getLastLoggedUser();
        if (userAccount != null) {
            // A username containing "@" is treated as an email login: it is set as the crash
            // report email, and each linked account's identity is recorded under keys "Account
            // #0", "Account #1" and so on. Other usernames become the plain user identifier.
            if (userAccount.getUsername().contains("@")) {
                Crashlytics.setUserEmail(userAccount.getUsername());

                if (userAccount.getAccounts() != null) {
                    for (int i = 0; i < userAccount.getAccounts().size(); i++) {
                        // Entries of getAccounts are cast to ChoiceResponse, so each stored
                        // account must be one.
                        ChoiceResponse account = (ChoiceResponse) userAccount.getAccounts().get(i);

                        Crashlytics.setString(String.format(Locale.getDefault(), "Account #%d", i), account.getIdentity());
                    }
                }
            } else {
                Crashlytics.setUserIdentifier(userAccount.getUsername());
            }
        }

        Intent i = MainActivity.getStartIntent(this);
        startActivity(i);
        // finish removes the login screen, so back from the main screen does not return here.
        finish();
    }

    /**
     * Shown when the username is already stored; onLoginSuccess saves nothing new in that case.
     */
    private void showExistingAccountDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(getString(R.string.lbl_account_esistente));
        dialog.msg(getString(R.string.lbl_memorizzato));
        dialog.cancelable(false);
        dialog.pos(R.string.chiudi).show(this);
        finishLoginAttempt();
    }

    private void showWrongLoginDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.title_wrong_login);
        dialog.msg(R.string.wrong_login_new_message);
        dialog.pos(R.string.close).cancelable(false).show(this);
        finishLoginAttempt();
    }

    private void showWrongAccountWhyDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.error_wrong_account_why_title);
        dialog.msg(R.string.error_wrong_account_why_message);
        dialog.cancelable(false);
        dialog.pos(R.string.close).show(this);
        finishLoginAttempt();
    }

    /**
     * The positive button reads "why": onResult sees the DIALOG_WRONG_ACCOUNT tag and opens
     * showWrongAccountWhyDialog.
     */
    @Override
    protected void showWrongAccountDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.error_login_title);
        dialog.msg(R.string.error_wrong_account_message);
        dialog.cancelable(false);
        dialog.neg(R.string.close);
        dialog.pos(R.string.why).show(this, "DIALOG_WRONG_ACCOUNT");
        finishLoginAttempt();
    }

    @Override
    protected void saveChoices(LoginManager listener, List<LoginChoiceResponse> r) {
        super.saveChoices(listener, r);

        ChoiceResponse user = new ChoiceResponse();
        for (LoginChoiceResponse account : r) {
            if (!accountStore.hasAccount(account.getIdentity())) {
                user.setmIdentity(account.getIdentity());
                user.setEmail(getPreviousUser().getUsernameEmail());
                user.setmSchoolCode(account.getSchoolCode());
                user.setmSchoolName(account.getSchoolName());
                user.setmName(account.getName());
                user.save();
            }
        }
    }

    @Override
    //country selected by user
    public LoginCountry getCountry(int index) {

        // index must lie within the three entries of getCountries (0 to 2), or the array access
        // throws.
        LoginCountry[] countries = getCountries();

        // Cached data is cleared whenever a country is picked, because the server behind the data
        // may change.
        Core.getInstance().clearCaches();

        return countries[index];
    }

    @Override
    public void onBackPressed() {
        // Back leads to MainActivity when any user is stored, and otherwise just closes the
        // screen.
        StudentDataStore store = new StudentDataStore();
        if (store.hasUser()) {
            startActivity(MainActivity.getStartIntent(this));
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        accountStore = new StudentDataStore();

        // The theme must be set before super.onCreate so that it applies to the views the base
        // class inflates.
        if (AppFlavor.isInalpi()) {
            //inalpi setup
            setTheme(R.style.AppThemeInalpi);
        }
        super.onCreate(savedInstanceState);

        setupToolbar();
        // Extras take precedence over saved state; missing extras give null and false.
        if (getIntent() != null) {
            schoolCode = getIntent().getStringExtra("BUNDLE_SCHOOL_CODE");
            wrongLogin = getIntent().getBooleanExtra("BUNDLE_WRONG_LOGIN", false);
        } else if (savedInstanceState != null) {
            schoolCode = savedInstanceState.getString("BUNDLE_SCHOOL_CODE");
            wrongLogin = savedInstanceState.getBoolean("BUNDLE_WRONG_LOGIN");
        }

        List<User> list = accountStore.getUsers();
        if (wrongLogin && !list.isEmpty()) {
            // The logout runs only on first creation, so recreating the screen, for example on
            // rotation, does not repeat it.
            if (savedInstanceState == null) {
                accountStore.logout(accountStore.getLastLoggedUser());
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        } else if (getSupportActionBar() != null && !list.isEmpty()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent i = MainActivity.getStartIntent(this);
            startActivity(i);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the same keys as the intent extras, so onCreate can read the values from
        // either source.
        outState.putString("BUNDLE_SCHOOL_CODE", schoolCode);
        outState.putBoolean("BUNDLE_WRONG_LOGIN", wrongLogin);
    }

    @Override
    public LoginPreviousUser getPreviousUser() {
        // Builds the credentials from the current text of the username and password fields.
        return new LoginPreviousUser(binding.username.getText().toString(), binding.password.getText().toString());
    }

    @Override
    protected String getPrivacyUrl() {
        return getString(R.string.url_privacy);
    }

    @Override
    public LoginCountry[] getCountries() {
        // The order fixes the index used by getCountry: 0 Italy, 1 San Marino, 2 Argentina.
        return new LoginCountry[]{
                new LoginCountry(R.drawable.ic_flag_of_italy, getString(R.string.url_italy), R.string.lbl_it),
                new LoginCountry(R.drawable.ic_flag_of_san_marino, getString(R.string.default_url_sm), R.string.lbl_sm),
                new LoginCountry(R.drawable.ic_flag_of_argentina, getString(R.string.default_url_ar), R.string.lbl_arg)
        };
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Used by the school-code login screen; loadCards and loadCard then require the user's card to
     * belong to this school.
     */
    public static Intent createIntent(Context context, String schoolCode) {
        return new Intent(context, LoginActivity.class).putExtra("BUNDLE_SCHOOL_CODE", schoolCode);
    }

    /**
     * With true, onCreate logs out the last logged user when any user is stored.
     */
    public static Intent createIntent(Context context, boolean wrongLogin) {
        return new Intent(context, LoginActivity.class).putExtra("BUNDLE_WRONG_LOGIN", wrongLogin);
    }

    @Override
    public void onLoginSuccess(String username, String password, LoginPlainResponse r) {
        boolean removed = false;

        //If I've already added this account
        if (accountStore.hasAccount(username)) {
            removed = true;
            showExistingAccountDialog();
        }

        if (!removed) {
            User user = new User.Builder().identity(r.getIdentity())
                    .username(username)
                    .password(password)
                    .lastLogin(new Date())
                    .build();
            user.setLastLoginChoice();
            user.save();

            PlainResponse plainResponse = new PlainResponse(r.getIdentity(), r.getName(), r.getSurname(), r.getToken(), r.getReleaseDate(), r.getExpireDate());
            plainResponse.save();

            // The selected LoginCountry in the server spinner supplies the base URL that is saved
            // for later requests.
            LoginCountry selectedCountry = (LoginCountry) binding.server.getSelectedItem();
            AppPreferences.create(this).saveUrl(selectedCountry.getUrl());

            // Starts the loader chain: options, then cards, then register type and main screen.
            loadOptions(user);

        }
    }

    @Override
    public boolean isAccountAllowed(String username, LoginChoiceResponse account) {

        if (AppFlavor.isInalpi() && (CodeUtils.isStudentCode(username) || CodeUtils.isEmailCode(username)) && !CodeUtils.isFamilyCode(username)) {
            if (account != null) {
                if (account.getSchoolCode().equalsIgnoreCase(schoolCode)) {
                    return true;
                }
            } else {
                return true;
            }
        }
        if (AppFlavor.isUnrestricted() || (AppFlavor.isStudentOnly() && CodeUtils.isStudentCode(username)))
            if (!CodeUtils.isFamilyCode(username)) {
                return true;
            }

        return false;
    }

    private void loadCards(final User user) {

        // Loads the card list online. The start and finish listeners toggle the loading indicator,
        // and errors go to LoaderErrorHandler instead of the result listener.
        CardListLoader loader = (CardListLoader) Core.getInstance().getDao(Core.DaoKey.CARDS);
        loader.setErrorHandler(new LoaderErrorHandler(this));
        loader.setOnStartListener(() -> LoginActivity.this.showLoading());
        loader.setOnFinishListener(() -> LoginActivity.this.hideLoading());
        loader.setListener(countries -> {

            if (countries != null) {
                if (!countries.isEmpty()) {
                    // Without a school code, fetchDiaries decides the register type.
                    if (schoolCode == null) {
                        fetchDiaries();
                    } else {
                        // Only a card with the user's identity is checked: a matching school saves
                        // the INALPI register type, while another school removes that card and
                        // shows the error dialog.
                        for (Object item : countries) {
                            Card card = (Card) item;
                            if (card.getIdentity().equalsIgnoreCase(user.getIdentity())) {
                                if (card.getSchoolCode().equalsIgnoreCase(schoolCode)) {
                                    selectDiary(RegisterType.INALPI.getCode());
                                } else {
                                    StudentDataStore mCardStore = new StudentDataStore();
                                    mCardStore.removeCard(card.getIdentity());
                                    showDiaryErrorDialog();
                                }
                            }

                        }
                    }
                } else {
                    // An empty or null list falls back to loading the single card.
                    loadCard(user);
                }
            } else {
                loadCard(user);
            }

        });

        loader.load(BaseLoader.Action.ONLINE);
    }

    /**
     * Applies the same school check as loadCards to a single card; it is used when the list gave
     * nothing.
     */
    private void loadCard(final User user) {

        CardLoader loader = (CardLoader) Core.getInstance().getDao(Core.DaoKey.CARD);
        loader.setErrorHandler(new LoaderErrorHandler(this));
        loader.setOnStartListener(() -> LoginActivity.this.showLoading());
        loader.setOnFinishListener(() -> LoginActivity.this.hideLoading());
        loader.setListener(card -> {
            //no school code: not coming from the qrcode login (inalpi)
            if (schoolCode == null) {
                fetchDiaries();
            } else {
                if (card.getIdentity().equalsIgnoreCase(user.getIdentity())) {
                    if (card.getSchoolCode().equalsIgnoreCase(schoolCode)) {
                        selectDiary(RegisterType.INALPI.getCode());
                    } else {
                        StudentDataStore mCardStore = new StudentDataStore();
                        mCardStore.removeCard(card.getIdentity());
                        showDiaryErrorDialog();
                    }
                }
            }

        });

        loader.load(BaseLoader.Action.ONLINE);
    }

    private void loadOptions(final User user) {

        OptionsTask loader = (OptionsTask) Core.getInstance().getDao(Core.DaoKey.OPTIONS);
        loader.setErrorHandler(new LoaderErrorHandler(this));
        loader.setOnStartListener(() -> LoginActivity.this.showLoading());
        loader.setOnFinishListener(() -> LoginActivity.this.hideLoading());
        // The options result itself is not used; its arrival only triggers the card loading.
        loader.setListener(options -> loadCards(user));
        loader.load(BaseLoader.Action.ONLINE);
    }

    /**
     * diary is a register code mapped through RegisterType.getValue. It comes from
     * RegisterType.INALPI.getCode() in the card checks, from the first diary id in fetchDiaries,
     * or from the picker dialog. The code is saved under the last logged user's school code before
     * the main screen opens.
     */
    private void selectDiary(int diary) {
        //stores the selected register type for the current school code
        String schoolCode = new StudentDataStore().getLastLoggedUser().getCard().getSchoolCode();
        RegisterType registerType = RegisterType.getValue(diary);

        AppPreferences.create(this).saveRegisterType(schoolCode, registerType);

        openMainActivity();
    }

    @Override
    public boolean onResult(String tag, int which, Bundle extras) {
        // DIALOG_PICK_DIARIES carries the chosen register code in BUNDLE_DIARY.
        if ("DIALOG_PICK_DIARIES".equalsIgnoreCase(tag) && which == DialogInterface.BUTTON_POSITIVE) {
            int diary = extras.getInt("BUNDLE_DIARY");
            selectDiary(diary);

        } else if ("DIALOG_WRONG_ACCOUNT".equalsIgnoreCase(tag) && which == DialogInterface.BUTTON_POSITIVE) {
            showWrongAccountWhyDialog();
        } else if ("DIALOG_WRONG_LOGIN".equalsIgnoreCase(tag) && which == DialogInterface.BUTTON_POSITIVE) {
            showWrongLoginDialog();
        }

        // Every result is also passed to the base class, and its return value is used.
        return super.onResult(tag, which, extras);
    }
}
