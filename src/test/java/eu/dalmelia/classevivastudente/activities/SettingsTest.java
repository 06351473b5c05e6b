/*
 * Checks the settings and help screens that MainActivity's drawer opens. These cover the
 * notification switch re-registering the push token on the fake server, the privacy link, and the
 * feedback mail with the diagnostic log attached. The @Before step signs in, calls
 * forgetFileProviderRoots and opens MainActivity. open then taps a drawer item and builds a
 * PreferenceActivity from the intent MainActivity started, so each test works on a real settings
 * screen.
 */
package eu.dalmelia.classevivastudente.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.activities.settings.PreferenceActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** Settings and help, from the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class SettingsTest {

    @Rule
    public SchoolServerRule school = SchoolServerRule.withData(SignedInUser.DATA);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set fresh by signIn before every test; open reads its started activities.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        SignedInUser.forgetFileProviderRoots();
        main = MainActivityTest.openMain(new Intent(app, MainActivity.class));
    }

    /** Opens the drawer item's screen. */
    private PreferenceActivity open(int item) {
        MainActivityTest.openDrawer(main);
        MainActivityTest.tap(main, app.getString(item));
        // Taking the start here means later checks on MainActivity don't see it again.
        Intent intent = shadowOf(main).getNextStartedActivity();
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
        SignedInUser.await(() -> true);
        return screen;
    }

    /**
     * Returns the flags of the first token the server recorded, or null while none is registered,
     * so the waits can poll before any request arrives.
     */
    private String registeredFlags() {
        JsonArray tokens = school.server().state().getAsJsonArray("pushTokens");
        return tokens == null || tokens.size() == 0 ? null : tokens.get(0).getAsJsonObject().get("flags").getAsString();
    }

    @Test
    public void turningNotificationsOffAndOnRegistersThePushTokenWithTheirFlags() {
        // A device token must be stored before the screen opens, since the switch registers that
        // token with the server.
        app.getSharedPreferences("PREFERENCES_NOTIFICATION", Context.MODE_PRIVATE).edit()
                .putString("PREFERENCES_TOKEN", "token-del-telefono").commit();
        PreferenceActivity settings = open(R.string.action_settings);

        MainActivityTest.tap(settings, app.getString(R.string.pref_notify_me_title));
        // Turning notifications on registers the token with flags 127; turning them off
        // re-registers it with 0. Both are polled because the request is asynchronous.
        assertTrue(SignedInUser.await(() -> "127".equals(registeredFlags())));
        System.gc(); // the settings screen keeps listening after a collection
        MainActivityTest.tap(settings, app.getString(R.string.pref_notify_me_title));
        assertTrue(SignedInUser.await(() -> "0".equals(registeredFlags())));
    }

    @Test
    public void thePrivacyItemOpensItsPage() {
        PreferenceActivity settings = open(R.string.action_settings);

        MainActivityTest.tap(settings, app.getString(R.string.pref_privacy_title));

        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The privacy item opens its URL resource in a viewer through ACTION_VIEW.
        assertEquals(app.getString(R.string.url_privacy), page.getDataString());
    }

    @Test
    public void feedbackIsMailedWithTheDiagnosticLogAttached() {
        PreferenceActivity help = open(R.string.title_help_services);

        MainActivityTest.tap(help, app.getString(R.string.pref_diagnostic_title));

        // The mail goes through a chooser, so the send intent is unwrapped from its EXTRA_INTENT.
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@feedback.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Uri log = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The log is shared through the app's FileProvider authority, and the URI names the file
        // that FileTree.getLogFilePath points to.
        assertEquals("eu.dalmelia.classevivastudente.fileprovider", log.getAuthority());
        assertEquals(new File(eu.dalmelia.classevivastudente.misc.logging.FileTree.getLogFilePath(app)).getName(), log.getLastPathSegment());
        // Maps the URI back to a file by dropping its leading /files segment and resolving the
        // rest under getFilesDir.
        assertTrue(new File(app.getFilesDir(), log.getPath().substring("/files".length())).isFile()); // though nothing was logged yet
    }
}
