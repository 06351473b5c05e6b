/*
 * Tests the partner-school entry screen. typeSchoolCode builds LoginInalpiActivity, opens its code
 * dialog, types a code and confirms, and the fake school server answers the lookup. A known school
 * with a diary leads to MainActivity and saves the school code with the INALPI register type. An
 * unknown code, or a school whose diary list is empty, shows the dialog tagged
 * DIALOG_QRCODE_NOT_VALID and starts nothing. enterSchoolCode is package-visible so other tests
 * can use the same entry path.
 */
package eu.dalmelia.classevivastudente.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;

import app.jalvefen.Session;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.RegisterType;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import schoolserver.SchoolServer;

/** The partner school entry: a typed school code opens the school's diary, or its register login. */
@RunWith(RobolectricTestRunner.class)
public class LoginInalpiTest {

    /**
     * One school with a single diary and "cvv" set to false; no accounts or students are needed
     * because no login takes place.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{\"school\": {\"code\": \"SSIT0001\","
            + " \"diaries\": [{\"id_diario\": 2, \"nome_diario\": \"INALPI\"}], \"cvv\": false},"
            + "\"accounts\": [], \"students\": {}}");

    /**
     * Turns a wait that runs out into a test failure instead of a boolean to check.
     */
    private static void await(BooleanSupplier condition) {
        assertTrue(SignedInUser.await(condition));
    }

    private static LoginInalpiActivity typeSchoolCode(String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoginInalpiActivity entry = Robolectric.buildActivity(LoginInalpiActivity.class).setup().get();
        // Clicking the insert button opens the code dialog; idling the main looper lets it show
        // before getLatestDialog reads it.
        entry.findViewById(R.id.inserisci).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(form.getWindow().getDecorView(), EditText.class)).setText(code);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return entry;
    }

    static Intent enterSchoolCode(String code) throws Exception {
        LoginInalpiActivity entry = typeSchoolCode(code);
        // Peeking leaves the intent queued while polling; getNextStartedActivity then takes it.
        await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void aPartnerSchoolCodeOpensItsDiary() throws Exception {
        Intent next = enterSchoolCode("SSIT0001");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppPreferences preferences = AppPreferences.create(RuntimeEnvironment.getApplication());
        assertEquals("SSIT0001", preferences.getSchoolCode());
        assertEquals(RegisterType.INALPI, preferences.getRegisterType("SSIT0001"));
    }

    @Test
    public void anUnknownSchoolCodeShowsTheError() throws Exception {
        LoginInalpiActivity entry = typeSchoolCode("XXIT9999");
        // The error is a dialog fragment, found by its tag once the server has answered.
        await(() -> entry.getSupportFragmentManager().findFragmentByTag("DIALOG_QRCODE_NOT_VALID") != null);

        View message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(entry.getString(R.string.lbl_error_login_diario_inalpi), ((TextView) message).getText().toString());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void aSchoolCodeWithoutDiariesShowsTheError() throws Exception {
        // The replacement server reuses the rule's port, so the app, still pointed at the rule's
        // base URL, reaches it.
        int port = URI.create(school.baseUrl()).getPort();
        school.server().stop();
        File data = File.createTempFile("school-data", ".json");
        data.deleteOnExit();
        // Same school code as the rule's data, but with an empty diaries array.
        Files.write(data.toPath(), "{\"school\": {\"code\": \"SSIT0001\", \"diaries\": []}, \"accounts\": [], \"students\": {}}"
                .getBytes(StandardCharsets.UTF_8));
        SchoolServer withoutDiaries = new SchoolServer(data, port);
        withoutDiaries.start();
        // try and finally stop the replacement server even when an assertion fails.
        try {
            LoginInalpiActivity entry = typeSchoolCode("SSIT0001");
            await(() -> entry.getSupportFragmentManager().findFragmentByTag("DIALOG_QRCODE_NOT_VALID") != null);

            View message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(entry.getString(R.string.lbl_error_login_diario_inalpi), ((TextView) message).getText().toString());
            assertNull(shadowOf(entry).getNextStartedActivity());
        } finally {
            withoutDiaries.stop();
        }
    }

    /**
     * Generic wrapper so callers get the view type they asked for.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        return Session.find(view, type);
    }
}
