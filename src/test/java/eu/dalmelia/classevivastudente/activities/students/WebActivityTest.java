/*
 * Robolectric tests drive WebActivity against a local school server that the rule fills with one
 * student account. Most tests sign in through Screens, build the activity from an intent made by
 * intentWithType or intentWithUrl, and poll until the WebView has loaded a URL. They then compare
 * the title and fetch that URL without following redirects to see which page the server's ticket
 * opens. Other tests cover the title after recreation, the TICKET2017 loader's error handler when
 * the server refuses the password, and the virtual classroom dialog closing the activity.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.activities.students.WebActivity.WebType;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.LoginTicketLoader;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * The JSON gives the server one account whose uid and pass match the credentials the tests
     * sign in with, and a single identity that has a card.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{"
            + "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]}],"
            + "\"students\": {\"S1234567X\": {\"card\": {\"ident\": \"S1234567X\", \"firstName\": \"GIULIA\", \"lastName\": \"BIANCHI\","
            + " \"schName\": \"Istituto Dalmelia\"}}}}");

    /**
     * Signs in first so the activity is created already signed in; setup() then takes it through
     * create, start and resume.
     */
    private WebActivity open(Intent intent) {
        Screens.signIn("S1234567X", "studente1");
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Reads the last URL the shadow WebView was asked to load, which stays null until the activity
     * calls loadUrl, so tests poll on it.
     */
    private static String loadedUrl(WebActivity activity) {
        WebView web = activity.findViewById(R.id.web);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The bridge page of the server: a valid, unused ticket redirects to the page asked for. */
    private static String bridgeRedirect(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are turned off so the 302 status and its Location header can be read instead
        // of the target page.
        connection.setInstanceFollowRedirects(false);
        try {
            assertEquals(302, connection.getResponseCode());
            return connection.getHeaderField("Location");
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void webRegisterLoadsTheBridgePageWithATicket() throws Exception {
        WebActivity activity = open(WebActivity.intentWithType(RuntimeEnvironment.getApplication(), WebType.WEB));

        // The URL is not checked right after setup but polled for, so a load that arrives later
        // still passes.
        assertTrue(Screens.waitFor(() -> loadedUrl(activity) != null));
        String url = loadedUrl(activity);
        assertTrue(url, url.startsWith(school.baseUrl() + "/repx/app/default/restbridge.php?t="));
        assertEquals(activity.getString(R.string.action_cvvweb), activity.getTitle().toString());
        // Following the ticket in t= through the bridge must land on the base URL, which shows the
        // server accepted the ticket.
        assertEquals(school.baseUrl(), bridgeRedirect(url));
    }

    @Test
    public void webRegisterKeepsItsTitleWhenRecreated() {
        Screens.signIn("S1234567X", "studente1");
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class,
                WebActivity.intentWithType(RuntimeEnvironment.getApplication(), WebType.WEB)).setup();

        // recreate() tears the activity down and builds a new one from the same intent, and the
        // title is checked on that new instance.
        controller.recreate();

        assertEquals(controller.get().getString(R.string.action_cvvweb), controller.get().getTitle().toString());
    }

    @Test
    public void previousYearSignsInOnItsOwnAndLoadsTheBridgePage() throws Exception {
        WebActivity activity = open(WebActivity.intentWithType(RuntimeEnvironment.getApplication(), WebType.OLDYEAR));

        assertTrue(Screens.waitFor(() -> loadedUrl(activity) != null));
        assertEquals(activity.getString(R.string.action_old_year), activity.getTitle().toString());
        // The ticket comes from a token of its own sign-in (LoginApi), not from the stored one.
        assertEquals(school.baseUrl(), bridgeRedirect(loadedUrl(activity)));
    }

    @Test
    public void aPreviousYearSignInTheServerRefusesReachesTheErrorHandler() {
        // Signs in with a password other than the account's studente1, so the ticket loader's own
        // sign-in is refused by the server.
        Screens.signIn("S1234567X", "password-cambiata");
        boolean[] failed = {false};
        // The loader is taken straight from Core and run online without opening the activity, so
        // only its error path is exercised; the one-element array lets the lambda set the flag.
        LoginTicketLoader task = (LoginTicketLoader) Core.getInstance().getDao(Core.DaoKey.TICKET2017);
        task.setErrorHandler(() -> failed[0] = true);

        task.load(BaseLoader.Action.ONLINE);

        assertTrue(Screens.waitFor(() -> failed[0]));
    }

    @Test
    public void aReportLinkIsMadeAbsoluteAndOpenedThroughATicket() throws Exception {
        // The intent holds a relative path, and the assertion below expects the bridge to redirect
        // to it joined directly onto the base URL.
        WebActivity activity = open(WebActivity.intentWithUrl(RuntimeEnvironment.getApplication(), "sr/esito/1"));

        assertTrue(Screens.waitFor(() -> loadedUrl(activity) != null));
        assertEquals(school.baseUrl() + "sr/esito/1", bridgeRedirect(loadedUrl(activity)));
    }

    @Test
    public void virtualClassroomNotEnabledShowsItsDialogAndItsButtonLeaves() {
        WebActivity activity = open(WebActivity.intentWithType(RuntimeEnvironment.getApplication(), WebType.AULA_VIRTUALE));
        // The result of this wait is not checked; the assertNotNull below fails instead if the
        // tagged fragment never appears.
        Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_AULA_VIRTUALE") != null);

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_AULA_VIRTUALE");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        ((android.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the positive button is expected to finish the activity, and the wait gives that
        // time to happen before the assertion.
        Screens.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
