/*
 * Stores a signed-in student the way the login does: a user row marked as the last login choice, a
 * login answer, and the server address in preferences. It can then fetch the card online or reset
 * FileProvider's cached roots. await is the shared bounded wait that idles the main looper and
 * polls a condition. DATA is the server state the main-screen tests serve.
 */
package eu.dalmelia.classevivastudente;

import android.content.Context;

import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.data.store.StudentDataStore;

import java.util.Date;
import java.util.function.BooleanSupplier;

/** A signed-in student stored as LoginActivity.onLoginSuccess stores one, and a bounded wait. */
public final class SignedInUser {

    /**
     * School server data for the main screen's tests: a student, and a family login with two
     * students (the second without a password of its own).
     */
    public static final String DATA = "{"
            + "\"school\": {\"code\": \"SSIT0001\", \"diaries\": [{\"id_diario\": -1, \"nome_diario\": \"Registro\"}], \"justifications\": []},"
            + "\"accounts\": ["
            + "  {\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]},"
            + "  {\"uid\": \"bianchi@example.it\", \"pass\": \"fratelli1\", \"identities\": [\"S1234567X\", \"S2345678Y\"]}],"
            + "\"students\": {"
            + "  \"S1234567X\": {\"card\": {\"ident\": \"S1234567X\", \"usrType\": \"S\", \"usrId\": \"1234567\","
            + "    \"firstName\": \"GIULIA\", \"lastName\": \"BIANCHI\", \"schCode\": \"SSIT0001\"}, \"options\": {}},"
            + "  \"S2345678Y\": {\"card\": {\"ident\": \"S2345678Y\", \"usrType\": \"S\", \"usrId\": \"2345678\","
            + "    \"firstName\": \"LUCA\", \"lastName\": \"BIANCHI\", \"schCode\": \"SSIT0001\"}, \"options\": {\"opt:colloquiOpen\": true}}}}";

    private SignedInUser() {
    }

    /**
     * Saves the user, its login answer (with a token the server does not know, so the first call
     * signs in again with the stored password) and the server address.
     */
    public static User store(String username, String password, String identity) {
        // Robolectric's application is the context whose preferences and database the app under
        // test reads.
        Context app = RuntimeEnvironment.getApplication();
        User user = new User.Builder().username(username).password(password).identity(identity)
                .lastLogin(new Date()).build();
        // setLastLoginChoice marks the user as the last one signed in, which
        // StudentDataStore.getLastLoggedUser returns.
        user.setLastLoginChoice();
        user.save();
        // The token "scaduto" is unknown to the server, so the first authenticated call is refused
        // and the app signs in again with the stored password.
        new PlainResponse(identity, "Giulia", "Bianchi", "scaduto", new Date(), new Date()).save();
        // The stored URL comes from the app's own url_italy resource, so requests go to the
        // address the app was built with.
        AppPreferences.create(app).saveUrl(app.getString(R.string.url_italy));
        return user;
    }

    /** Loads the student's card from the server (as the login does) and waits until it is stored. */
    public static void loadCard() {
        Core.getInstance().getDao(Core.DaoKey.CARD).load(BaseLoader.Action.ONLINE);
        // The identity is read before waiting, and the wait holds until the stored card belongs to
        // that same student.
        String identity = new StudentDataStore().getLastLoggedUser().getIdentity();
        // A failed wait throws AssertionError, so callers need no check of their own.
        if (!await(() -> identity.equals(new StudentDataStore().getLastLoggedUser().getCard().getIdentity())))
            throw new AssertionError("the card of " + identity + " did not arrive");
    }

    /**
     * FileProvider keeps the roots it read (files and shared storage folders) for the life of the
     * process, while Robolectric gives each test its own folders: a test that shares files starts
     * as a fresh process would.
     */
    public static void forgetFileProviderRoots() {
        try {
            // The sCache field holds FileProvider's path strategies by authority. Clearing the map
            // makes the next lookup read the current test's folders.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static boolean await(BooleanSupplier condition) {
        // The deadline is five seconds of wall-clock time, not looper time, so real network
        // threads get time to answer.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check delivers main-thread callbacks, such as Retrofit answers,
            // that the condition depends on.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and is reported as the condition not having
                // held.
                return false;
            }
        }
        // One last check after the deadline catches a condition that became true during the final
        // sleep.
        return condition.getAsBoolean();
    }
}
