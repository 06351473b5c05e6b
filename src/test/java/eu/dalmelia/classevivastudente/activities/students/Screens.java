package eu.dalmelia.classevivastudente.activities.students;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;

/** What the screen tests share: a signed-in student and a bounded wait for the network. */
final class Screens {

    private Screens() {
    }

    /**
     * Stores a signed-in student as LoginActivity.onLoginSuccess does. The token is stale, so the
     * first call signs in again with the stored password (LoginSessionCallback).
     */
    static User signIn(String identity, String password, String serverUrl) {
        forgetFileProviderPaths();
        Date now = new Date();
        User user = new User.Builder().identity(identity).username(identity).password(password).lastLogin(now).build();
        user.setLastLoginChoice();
        user.save();
        new PlainResponse(identity, "Giulia", "Bianchi", "stale", now, new Date(now.getTime() + 3600_000)).save();
        AppPreferences.create(RuntimeEnvironment.getApplication()).saveUrl(serverUrl);
        return user;
    }

    /**
     * FileProvider keeps the folders of its paths in a static cache for the life of the process;
     * Robolectric gives each test new app folders in the same process, so the cache is emptied.
     */
    private static void forgetFileProviderPaths() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
