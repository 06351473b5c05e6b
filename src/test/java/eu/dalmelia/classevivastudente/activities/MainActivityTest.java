/*
 * Tests the main screen's drawer, push notifications and account switching. The static helpers,
 * which JustificationTest also uses, find visible text views by exact text, tap the nearest
 * clickable ancestor, open the drawer without animation and build MainActivity. Each helper ends
 * with SignedInUser.await on an always-true condition, used as a settling step before the caller
 * inspects the screen. Every test stores a user through SignedInUser before openMain, because the
 * screen is built from that stored user, then checks which activity was started next or what
 * StudentDataStore holds.
 */
package eu.dalmelia.classevivastudente.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.activities.settings.PreferenceActivity;
import eu.dalmelia.classevivastudente.activities.students.AgendaActivity;
import eu.dalmelia.classevivastudente.activities.students.AssenzeRitardiActivity;
import eu.dalmelia.classevivastudente.activities.students.BachecaActivity;
import eu.dalmelia.classevivastudente.activities.students.DidatticaActivity;
import eu.dalmelia.classevivastudente.activities.students.DocumentsActivity;
import eu.dalmelia.classevivastudente.activities.students.LessonActivity;
import eu.dalmelia.classevivastudente.activities.students.MeetingsActivity;
import eu.dalmelia.classevivastudente.activities.students.NoteActivity;
import eu.dalmelia.classevivastudente.activities.students.RegistroActivity;
import eu.dalmelia.classevivastudente.activities.students.ValutazioniActivity;
import eu.dalmelia.classevivastudente.activities.students.WebActivity;
import eu.dalmelia.classevivastudente.activities.timetable.OrarioActivity;
import eu.dalmelia.classevivastudente.models.students.Notification;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.Options;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.data.store.StudentDataStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MainActivityTest {

    /**
     * Server data shared with SignedInUser.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData(SignedInUser.DATA);

    /** The shown text views under a view whose text is the given one. */
    static List<TextView> find(View view, String text) {
        List<TextView> found = new ArrayList<>();
        // A view that is not visible prunes its whole subtree, so text in a closed panel or a
        // hidden row is never matched.
        if (view.getVisibility() != View.VISIBLE) return found;
        // contentEquals compares characters, so styled CharSequence text still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                found.addAll(find(((ViewGroup) view).getChildAt(i), text));
        return found;
    }

    /** Taps the row or button that shows the text, as a finger would. */
    static void tap(Activity activity, String text) {
        // Lets running animations end first, so the row tapped is the one shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The first match in tree order is used; a missing text fails with the text in the
        // message.
        List<TextView> found = find(activity.getWindow().getDecorView(), text);
        if (found.isEmpty()) throw new AssertionError("nothing shows " + text);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // The await result is ignored; the call only serves to settle before returning.
        SignedInUser.await(() -> true);
    }

    /** Opens the drawer, as the toolbar's menu button does. */
    static void openDrawer(Activity activity) {
        View view = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_layout);
        ((androidx.drawerlayout.widget.DrawerLayout) view).openDrawer(androidx.core.view.GravityCompat.START, false);
        SignedInUser.await(() -> true);
    }

    static MainActivity openMain(Intent intent) {
        // setup() takes the activity through create, start, resume and making it visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        SignedInUser.await(() -> true);
        return main;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void theDrawerShowsTheStudentAndItsItemsOpenTheirScreens() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        // Loads the student's card so the drawer header can show the student's full name, counted
        // once below.
        SignedInUser.loadCard();
        MainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        openDrawer(main);
        assertEquals(1, find(main.getWindow().getDecorView(), "GIULIA BIANCHI").size());
        // Each pair links a drawer label's string resource to the activity its row must start;
        // three labels share WebActivity and two share PreferenceActivity.
        Object[][] items = {
                {R.string.action_registro, RegistroActivity.class},
                {R.string.action_voti, ValutazioniActivity.class},
                {R.string.action_assenze, AssenzeRitardiActivity.class},
                {R.string.action_bacheca, BachecaActivity.class},
                {R.string.action_documents, DocumentsActivity.class},
                {R.string.action_lessons, LessonActivity.class},
                {R.string.action_agenda, AgendaActivity.class},
                {R.string.action_didattica, DidatticaActivity.class},
                {R.string.action_note, NoteActivity.class},
                {R.string.action_meetings, MeetingsActivity.class},
                {R.string.action_cvvweb, WebActivity.class},
                {R.string.action_aula_virtuale, WebActivity.class},
                {R.string.action_old_year, WebActivity.class},
                {R.string.title_help_services, PreferenceActivity.class},
                {R.string.action_settings, PreferenceActivity.class},
        };
        // The drawer is reopened before every tap so that the next row is shown and can be found.
        for (Object[] item : items) {
            openDrawer(main);
            tap(main, string((Integer) item[0]));
            Intent started = shadowOf(main).getNextStartedActivity();
            // The label is the failure message, naming which row started nothing.
            assertNotNull(string((Integer) item[0]), started);
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void anotherRegistersDrawerOpensTheTimetableAndDownloadsTheSchoolPresentation() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        SignedInUser.loadCard();
        // Saving DIARIO20 as the school's register type gives the drawer the timetable and school
        // presentation items.
        eu.dalmelia.classevivastudente.misc.AppPreferences.create(RuntimeEnvironment.getApplication())
                .saveRegisterType("SSIT0001", eu.dalmelia.classevivastudente.misc.RegisterType.DIARIO20);
        // Storage permission is granted before the screen opens; the presentation item must then
        // queue exactly one download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        openDrawer(main);
        tap(main, string(R.string.lbl_orario));
        assertEquals(OrarioActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        openDrawer(main);
        tap(main, string(R.string.title_presentation_school));

        android.app.DownloadManager downloads = (android.app.DownloadManager) main.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The download URL must end in the presentation path that carries the school code.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/gek/getSchoolPresentation/SSIT0001"));
    }

    @Test
    public void aGradeNotificationOpensTheGradesScreen() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        // No card is loaded; the notification extra alone must route to ValutazioniActivity, which
        // is passed the same extra.
        Bundle push = new Bundle();
        push.putString("action", "ADD");
        push.putString("type", "32");
        MainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("BUNDLE_NOTIFICATION", new Notification(push)));

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ValutazioniActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("BUNDLE_NOTIFICATION"));
    }

    /** A family login with two students, stored as LoginActivity stores an identity choice. */
    private static void signInFamily() {
        SignedInUser.store("bianchi@example.it", "fratelli1", "S1234567X");
        // Each row holds an identity, a first name and an id for the card.
        String[][] students = {{"S1234567X", "GIULIA", "1234567"}, {"S2345678Y", "LUCA", "2345678"}};
        for (String[] student : students) {
            ChoiceResponse choice = new ChoiceResponse();
            choice.setmIdentity(student[0]);
            choice.setEmail("bianchi@example.it");
            choice.setmSchoolCode("SSIT0001");
            choice.setmName(student[1] + " BIANCHI");
            // Both the identity choice and the card are saved for each student, so both show in
            // the account switcher.
            choice.save();
            new Card.Builder().identity(student[0]).id(student[2]).name(student[1]).surname("BIANCHI")
                    .schoolCode("SSIT0001").build().save();
        }
    }

    @Test
    public void switchingToAnotherStudentReloadsItsOptionsAndRestartsTheMainScreen() {
        signInFamily();
        MainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        openDrawer(main);
        // The first tap on the header name opens the account list; the second picks the other
        // student.
        tap(main, "GIULIA BIANCHI");
        tap(main, "LUCA BIANCHI");

        User user = new StudentDataStore().getLastLoggedUser();
        assertEquals("S2345678Y", user.getIdentity());
        // The options arrive after the switch, so they are polled rather than read at once.
        assertTrue(SignedInUser.await(() -> Options.getOptions() != null));
        // Switching finishes this screen and starts a fresh MainActivity for the new identity.
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingAnAccountOpensTheLogin() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        SignedInUser.loadCard();
        MainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        openDrawer(main);
        tap(main, "GIULIA BIANCHI");
        // Adding an account hands over to the login screen and closes the main screen.
        tap(main, string(R.string.lbl_add_account));

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void removingTheLastAccountLeadsToLogin() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        SignedInUser.loadCard();
        MainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        openDrawer(main);
        tap(main, "GIULIA BIANCHI");
        // The manage-account screen is built from the intent the main screen started, as the
        // system would launch it.
        tap(main, string(R.string.lbl_modify_account));
        Intent manage = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());

        RemoveAccountActivity remove = Robolectric.buildActivity(RemoveAccountActivity.class, manage).setup().get();
        tap(remove, string(R.string.action_remove));
        // Confirms the removal dialog; with no user left, the remove screen must open the login
        // and finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInUser.await(() -> true);

        assertTrue(new StudentDataStore().getUsers().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(remove).getNextStartedActivity().getComponent().getClassName());
        assertTrue(remove.isFinishing());
    }

    @Test
    public void aRefusedLoginShowsTheWrongLoginDialogAndSignsOut() {
        // The stored password is wrong, so the server refuses the sign-in made when the screen
        // opens and the DIALOG_WRONG_LOGIN fragment appears.
        SignedInUser.store("S1234567X", "sbagliata", "S1234567X");
        MainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        assertTrue(SignedInUser.await(() -> main.getSupportFragmentManager().findFragmentByTag("DIALOG_WRONG_LOGIN") != null));
        // Confirming that dialog removes the stored user and opens the login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInUser.await(() -> true);

        assertTrue(new StudentDataStore().getUsers().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
