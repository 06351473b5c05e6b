/*
 * Runs the partner flavour's screens under Robolectric against the fake school server of
 * SchoolServerRule. The tests cover LoaderActivity's routing, the school-code login that leads to
 * LoginActivity, and MainActivity's partner drawer and logout. Screens start their successors
 * asynchronously, so every check of the next screen goes through started, which polls and then
 * consumes one start. The rule's data is the shared signed-in user with its diary list swapped for
 * one with cvv set and diary id 2, which the login and drawer tests rely on.
 */
package eu.dalmelia.classevivastudente.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.activities.inalpi.InalpiActivity;
import eu.dalmelia.classevivastudente.activities.inalpi.InalpiCruscottoActivity;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.RegisterType;

import app.data.store.StudentDataStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The partner app (built with -Dapp.flavor=inalpi): its start flow, its school login, its drawer and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class PartnerFlavorTest {

    /**
     * String.replace must find this exact diary snippet in SignedInUser.DATA; if that text ever
     * differs, replace changes nothing and the school silently keeps the default diary.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData(SignedInUser.DATA.replace(
            "\"diaries\": [{\"id_diario\": -1, \"nome_diario\": \"Registro\"}]",
            "\"cvv\": true, \"diaries\": [{\"id_diario\": 2, \"nome_diario\": \"INALPI\"}]"));

    /**
     * Peeks while waiting so the wait doesn't use up the intent, then takes it with
     * getNextStartedActivity so a later call on the same activity sees the following start, as the
     * drawer loop needs.
     */
    private static String started(Activity activity) {
        assertTrue(SignedInUser.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theStartOpensTheSchoolEntryUntilASchoolIsChosen() {
        // With no school code saved, the loader routes to the school entry screen.
        assertEquals(LoginInalpiActivity.class.getName(), started(Robolectric.buildActivity(LoaderActivity.class).setup().get()));

        // Saving a code in the same preferences makes a freshly built loader go to MainActivity
        // instead.
        AppPreferences.create(RuntimeEnvironment.getApplication()).saveSchoolCode("SSIT0001");
        assertEquals(MainActivity.class.getName(), started(Robolectric.buildActivity(LoaderActivity.class).setup().get()));
    }

    @Test
    public void aSchoolOfTheRegisterLoginSignsInAtTheLoginForItsCode() throws Exception {
        // The intent the school entry started must target LoginActivity and carry the typed code
        // in BUNDLE_SCHOOL_CODE.
        Intent next = LoginInalpiTest.enterSchoolCode("SSIT0001");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SSIT0001", next.getStringExtra("BUNDLE_SCHOOL_CODE"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText("S1234567X");
        ((TextView) login.findViewById(R.id.password)).setText("studente1");
        // The sign-in runs against the fake server, so its outcome is read through the polling
        // started helper.
        login.findViewById(R.id.imposta).performClick();
        assertEquals(MainActivity.class.getName(), started(login));
        // After sign-in, the register type is stored per school code, here as the partner type for
        // SSIT0001.
        assertEquals(RegisterType.INALPI, AppPreferences.create(login).getRegisterType("SSIT0001"));
    }

    @Test
    public void thePartnerDrawerOpensItsAreaAndLogoutClearsTheSchoolAndTheStudent() {
        // Credentials, card and the per-school register type are all set before MainActivity
        // opens, so it starts as a signed-in partner-school student.
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        SignedInUser.loadCard();
        AppPreferences preferences = AppPreferences.create(RuntimeEnvironment.getApplication());
        preferences.saveRegisterType("SSIT0001", RegisterType.INALPI);
        MainActivity main = MainActivityTest.openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // With the partner register type, the second bottom-navigation item is hidden.
        assertFalse(((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu().getItem(1).isVisible());

        // Each row pairs a drawer label resource with the activity it must start; two labels lead
        // to the same InalpiActivity.
        Object[][] partnerItems = {{R.string.lbl_cruscotto_inalpi, InalpiCruscottoActivity.class},
                {R.string.lbl_inalpi_nutrizione, InalpiActivity.class}, {R.string.lbl_ricettario, InalpiActivity.class}};
        for (Object[] item : partnerItems) {
            // The drawer is reopened for every item so each tap finds its label on screen.
            MainActivityTest.openDrawer(main);
            MainActivityTest.tap(main, main.getString((Integer) item[0]));
            assertEquals(((Class<?>) item[1]).getName(), started(main));
        }

        MainActivityTest.openDrawer(main);
        // Logout is reached through the account entry of the drawer.
        MainActivityTest.tap(main, "GIULIA BIANCHI");
        MainActivityTest.tap(main, main.getString(R.string.action_logout));

        // Logout must clear both the school's register type and the stored student, start the
        // school entry again and finish MainActivity.
        assertNull(preferences.getRegisterType("SSIT0001"));
        assertFalse(new StudentDataStore().hasUser());
        assertEquals(LoginInalpiActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }
}
