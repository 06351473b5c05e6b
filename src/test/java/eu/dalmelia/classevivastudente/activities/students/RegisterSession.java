package eu.dalmelia.classevivastudente.activities.students;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.function.BooleanSupplier;

/** The signed-in student of the register screens' tests, and a bounded wait for what they show. */
final class RegisterSession {

    static final String STUDENT = "S1234567X";
    static final String PASSWORD = "studente1";

    private RegisterSession() {
    }

    /**
     * Stores the student as LoginActivity.onLoginSuccess does. The token is one the server never
     * issued, so the first call is answered 401 and the app signs in again with the password.
     */
    static void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User.Builder().identity(STUDENT).username(STUDENT).password(PASSWORD)
                .lastLogin(new Date()).build();
        user.setLastLoginChoice();
        user.save();
        new PlainResponse(STUDENT, "Mario", "Rossi", "stale", new Date(), new Date()).save();
        AppPreferences.create(app).saveUrl(app.getString(R.string.default_url_it));
    }

    /** The account and student record of a data file, around the student's register lists. */
    static String data(String studentJson) {
        return "{\"school\": {\"code\": \"SSIT0001\"}, \"accounts\": [{\"uid\": \"" + STUDENT + "\", \"pass\": \""
                + PASSWORD + "\", \"identities\": [\"" + STUDENT + "\"]}], \"students\": {\"" + STUDENT + "\": {"
                + "\"card\": {\"ident\": \"" + STUDENT + "\", \"firstName\": \"MARIO\", \"lastName\": \"ROSSI\"}, " + studentJson + "}}}";
    }

    /** The visible texts of a view and its children, each in brackets, in layout order. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "]";
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        return texts.toString();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("the screen did not show the data in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
