/*
 * Tests signing in through LoginActivity against the fake school server. signIn fills the username
 * and password fields and clicks the submit button; next() peeks at which activity was started
 * without taking it from the queue. Results are checked in StudentDataStore: a correct password
 * saves the user with its token and opens MainActivity, and an account with two identities first
 * shows a list dialog and saves the chosen one. Wrong or empty input saves nothing. textOf and
 * findEditText walk a dialog's view tree because dialog contents are read only through views; the
 * last tests cover the launcher redirect, stored-user removal on recreation and the password
 * reset.
 */
package eu.dalmelia.classevivastudente.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.data.store.StudentDataStore;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.models.students.User;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Two accounts: one with a single identity and one with two identities in a fixed order. Only
     * the first student has a fiscal code, which the reset test types.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{\"school\": {\"code\": \"SSIT0001\","
            + " \"diaries\": [{\"id_diario\": -1, \"nome_diario\": \"Registro\"}]},"
            + "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]},"
            + " {\"uid\": \"bianchi@example.it\", \"pass\": \"fratelli1\", \"identities\": [\"S1234567X\", \"S2345678Y\"]}],"
            + "\"students\": {"
            + " \"S1234567X\": {\"card\": {\"ident\": \"S1234567X\", \"usrType\": \"S\", \"firstName\": \"GIULIA\", \"lastName\": \"BIANCHI\","
            + "   \"fiscalCode\": \"BNCGLI05C50H501X\", \"schCode\": \"SSIT0001\", \"schName\": \"Istituto Dalmelia\"}, \"options\": {}},"
            + " \"S2345678Y\": {\"card\": {\"ident\": \"S2345678Y\", \"usrType\": \"S\", \"firstName\": \"LUCA\", \"lastName\": \"BIANCHI\","
            + "   \"schCode\": \"SSIT0001\", \"schName\": \"Istituto Dalmelia\"}, \"options\": {}}}}");

    /**
     * Reads the users the app persisted; the tests only use it after the app has written.
     */
    private final StudentDataStore store = new StudentDataStore();

    private static void await(BooleanSupplier condition) {
        assertTrue(SignedInUser.await(condition));
    }

    private static LoginActivity signIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.imposta).performClick();
        return login;
    }

    /**
     * Peeking keeps the intent queued, so repeated calls inside await see the same answer; null
     * when nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void withoutAUserTheLauncherOpensTheLogin() {
        // No user is stored here, so the launcher must send the user to the login screen.
        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(loader));
    }

    @Test
    public void signingInSavesTheUserAndOpensTheMainScreen() throws Exception {
        LoginActivity login = signIn("S1234567X", "studente1");

        await(() -> next(login) != null);
        assertEquals(MainActivity.class.getName(), next(login));
        User user = store.getLastLoggedUser();
        assertEquals("S1234567X", user.getIdentity());
        assertEquals("studente1", user.getPassword());
        // A non-null token shows that the server's login response was saved with the user.
        assertNotNull(user.getPlainResponse().getToken());
    }

    @Test
    public void anAccountWithTwoIdentitiesSavesTheChosenOne() throws Exception {
        LoginActivity login = signIn("bianchi@example.it", "fratelli1");
        // Waits for the identity choice dialog, which appears only after the server lists both
        // identities.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        ListView identities = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, identities.getAdapter().getCount());
        // Index 1 is the second identity in the account's list, which the assertions below expect
        // to be saved.
        shadowOf(identities).performItemClick(1);

        await(() -> next(login) != null);
        User user = store.getLastLoggedUser();
        assertEquals("bianchi@example.it", user.getUsername());
        assertEquals("S2345678Y", user.getIdentity());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndSavesNothing() throws Exception {
        LoginActivity login = signIn("S1234567X", "sbagliata");

        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // contains rather than equals, because textOf joins every text view in the dialog, title
        // and buttons included.
        assertTrue(textOf(dialog).contains(RuntimeEnvironment.getApplication().getString(R.string.error_wrong_login_message)));
        assertFalse(store.hasUser());
        assertNull(next(login));
    }

    @Test
    public void aWrongLoginRemovesOneStoredUserEvenWhenTheScreenIsRecreated() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        // Two stored users; the flag passed to createIntent is the wrong-login case that the test
        // name refers to.
        SignedInUser.store("bianchi@example.it", "fratelli1", "S2345678Y");

        Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication(), true))
                .setup().recreate();
        // Exactly one of the two users must remain after recreation, so the removal happens once,
        // not once for each creation of the screen.
        assertEquals(1, store.getUsers().size());
    }

    @Test
    public void anEmptyUserFieldIsRefused() {
        LoginActivity login = signIn("", "studente1");

        // Idling is enough here: the empty field is refused on the spot, with no server call to
        // wait for.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_field_required),
                ((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.username_til)).getError());
        assertFalse(store.hasUser());
    }

    @Test
    public void aPasswordResetByAStudentsFiscalCodeIsConfirmed() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The reset menu item opens a form dialog asking for a fiscal code.
        shadowOf(login).clickMenuItem(R.id.reset);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.EditText code = (android.widget.EditText) findEditText(ask.getWindow().getDecorView());
        code.setText("BNCGLI05C50H501X");
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits until a dialog other than the form becomes the latest, meaning the server's answer
        // has been shown.
        await(() -> ShadowDialog.getLatestDialog() != ask);
        assertTrue(textOf(ShadowDialog.getLatestDialog())
                .contains(RuntimeEnvironment.getApplication().getString(R.string.dialog_reset_ok_msg)));
    }

    /**
     * Depth-first in child order; returns the first EditText found, or null when the tree holds
     * none.
     */
    private static android.view.View findEditText(android.view.View view) {
        if (view instanceof android.widget.EditText) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String textOf(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Every TextView adds its text and a newline, including buttons (they extend TextView) and
     * hidden views, since visibility is not checked.
     */
    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
