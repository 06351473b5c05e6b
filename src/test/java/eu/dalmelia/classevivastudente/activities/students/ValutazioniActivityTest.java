/*
 * These tests cover the grades screen. It has a recent-grades tab and one tab per period, plus
 * subject rows with averages that expand into their grades, all served by a local server. The
 * fixture has two periods, three subjects, and four grades, one of them cancelled with a null
 * value. openLoaded waits until the chain has filled the store and then pauses and resumes the
 * screen, because the period pages read the store only when they are made. Two tests swap the
 * server: restart stops the rule's server and serves new data on the same port, and the test stops
 * the new server itself in a finally block.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static eu.dalmelia.classevivastudente.activities.students.Screens.texts;
import static eu.dalmelia.classevivastudente.activities.students.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.databinding.ItemMateriaBinding;
import eu.dalmelia.classevivastudente.models.students.students.Options;

import app.data.store.StudentDataStore;
import app.ui.grades.GradesFragment;
import app.ui.grades.PeriodDetailFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import schoolserver.SchoolServer;

/** J17 grades by period (and J18 averages), from the grades screen, against the school server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ValutazioniActivityTest {

    /**
     * The first period spans today. The second lies after it and is final. Together with the
     * recent tab they make three tabs.
     */
    private static final String PERIODS_AND_SUBJECTS = "\"periods\": ["
            + "{\"periodCode\": \"Q1\", \"periodPos\": 1, \"periodDesc\": \"Primo quadrimestre\", \"isFinal\": false, \"dateStart\": \"@today-120\", \"dateEnd\": \"@today+20\"},"
            + "{\"periodCode\": \"Q3\", \"periodPos\": 3, \"periodDesc\": \"Secondo quadrimestre\", \"isFinal\": true, \"dateStart\": \"@today+21\", \"dateEnd\": \"@today+140\"}],"
            + "\"subjects\": [" + subject(11, "MATEMATICA") + "," + subject(12, "ITALIANO") + "," + subject(13, "STORIA") + "],";

    /** Mathematics 6 (weight 1) and 8 (weight 0.5), Italian 5, History one cancelled grade. */
    private static final String GRADES = grade(101, 11, "@today-9", "6", "6", 1, false) + ","
            + grade(102, 11, "@today-3", "8", "8", 0.5, false) + ","
            + grade(103, 12, "@today-2", "5", "5", 1, false) + ","
            + grade(104, 13, "@today-4", "6", "null", 1, true);

    /**
     * Every test gets its own server loaded from the shared fixture.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData(data(PERIODS_AND_SUBJECTS + "\"grades\": [" + GRADES + "]"));

    /** The student's account and register lists, as the server's data file holds them. */
    private static String data(String registerJson) {
        // Wraps the register lists in the school code, a single account and the student's card,
        // which is the shape the server's data file takes.
        return "{\"school\": {\"code\": \"SSIT0001\"}, \"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", "
                + "\"identities\": [\"S1234567X\"]}], \"students\": {\"S1234567X\": {\"card\": {\"ident\": \"S1234567X\", "
                + "\"firstName\": \"MARIO\", \"lastName\": \"ROSSI\"}, " + registerJson + "}}}";
    }

    /**
     * The order equals the id, so subjects sort 11, 12, 13. The teacher id is "2" followed by the
     * subject id, for example "211".
     */
    private static String subject(int id, String name) {
        return "{\"id\": " + id + ", \"description\": \"" + name + "\", \"order\": " + id
                + ", \"teachers\": [{\"teacherId\": \"2" + id + "\", \"teacherName\": \"ROSSI MARIO\"}]}";
    }

    /**
     * The value is passed as a string so a cancelled grade can carry a JSON null, and cancelled
     * grades are coloured blue. Every grade falls in period 1 with the written component.
     */
    private static String grade(int id, int subject, String date, String display, String value, double weight, boolean canceled) {
        return "{\"evtId\": " + id + ", \"subjectId\": " + subject + ", \"evtCode\": \"GRV0\", \"evtDate\": \"" + date
                + "\", \"decimalValue\": " + value + ", \"displayValue\": \"" + display + "\", \"color\": \""
                + (canceled ? "blue" : "green") + "\", \"canceled\": " + canceled + ", \"periodPos\": 1, "
                + "\"periodDesc\": \"Primo quadrimestre\", \"componentDesc\": \"Scritto\", \"weightFactor\": " + weight + "}";
    }

    @Before
    public void signIn() {
        Screens.signIn("S1234567X", "studente1");
    }

    /**
     * Builds and sets up the screen with the intent its own factory makes from a plain Activity.
     */
    private static ActivityController<ValutazioniActivity> open() {
        return Robolectric.buildActivity(ValutazioniActivity.class,
                ValutazioniActivity.intentFor(Robolectric.setupActivity(android.app.Activity.class))).setup();
    }

    /**
     * Opens the screen and waits until its chain (periods, subjects, grades) has filled the local
     * tables. The period pages read those tables when they are made, so the screen is then shown
     * again, as when the user comes back to it.
     */
    private static ValutazioniActivity openLoaded() {
        ActivityController<ValutazioniActivity> controller = open();
        StudentDataStore store = new StudentDataStore();
        // Four grades are expected, because the cancelled one is stored too.
        assertTrue(waitFor(() -> store.getPeriods().size() == 2 && store.getSubjects().size() == 3 && store.getGrades().size() == 4));
        return controller.pause().resume().get();
    }

    /** The list of the first page of this kind the screen holds. */
    private static RecyclerView list(ValutazioniActivity activity, Class<? extends Fragment> page) {
        // Fragments whose view is not created yet are skipped. null is returned when no page of
        // that class has a view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (page.isInstance(fragment) && fragment.getView() != null)
                return fragment.getView().findViewById(R.id.recycler_view);
        return null;
    }

    /** The texts of the rows a list shows, a row a line. */
    private static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        // A null list gives an empty string, so any wait that checks contains keeps polling
        // instead of failing.
        for (int i = 0; list != null && i < list.getChildCount(); i++) rows.append(texts(list.getChildAt(i))).append('\n');
        return rows.toString();
    }

    @Test
    public void showsATabPerPeriodAndEachSubjectsGradesAndAverage() {
        ValutazioniActivity activity = openLoaded();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Three tabs: the recent grades plus the two periods.
        assertTrue(waitFor(() -> tabs.getTabCount() == 3 && rows(list(activity, PeriodDetailFragment.class)).contains("ITALIANO")));

        assertEquals("Ultime valutazioni", tabs.getTabAt(0).getText());
        assertEquals("Primo quadrimestre", tabs.getTabAt(1).getText());
        assertEquals("Secondo quadrimestre", tabs.getTabAt(2).getText());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView subjects = list(activity, PeriodDetailFragment.class);
        // (6 × 1 + 8 × 0.5) / 1.5 = 6.7; subjects in their order, each with its average.
        assertEquals("[6.7, MATEMATICA, Rossi Mario]\n[5.0, ITALIANO, Rossi Mario]\n[STORIA, Rossi Mario]\n", rows(subjects));

        // Tapping a subject lists its grades under it, newest first.
        subjects.getChildAt(0).performClick();
        // Three subject rows plus the two mathematics grades make five items.
        assertTrue(waitFor(() -> subjects.getAdapter().getItemCount() == 5));
        String expanded = rows(subjects);
        // The 8 from three days ago comes before the 6 from nine days ago.
        assertTrue(expanded, expanded.startsWith("[6.7, MATEMATICA, Rossi Mario]\n[8, Scritto,"));
        assertTrue(expanded, expanded.contains("\n[6, Scritto,"));
    }

    @Test
    public void aSubjectWithOnlyCancelledGradesHasNoAverage() {
        ValutazioniActivity activity = openLoaded();
        assertTrue(waitFor(() -> rows(list(activity, PeriodDetailFragment.class)).contains("STORIA")));
        RecyclerView subjects = list(activity, PeriodDetailFragment.class);

        // The cancelled grade carries no value, so nothing counts towards an average: the row
        // shows neither the average nor its bar, and the grade itself is still listed.
        View history = subjects.getChildAt(2);
        assertEquals("[STORIA, Rossi Mario]", texts(history).toString());
        assertEquals(View.GONE, ((ItemMateriaBinding) DataBindingUtil.getBinding(history)).progressBar.getVisibility());
        history.performClick();
        // Three subject rows plus the one cancelled history grade make four items.
        assertTrue(waitFor(() -> subjects.getAdapter().getItemCount() == 4));
        // The fourth row may not be laid out on screen, so it is scrolled into view before its
        // texts are read.
        subjects.scrollToPosition(3);
        assertTrue(waitFor(() -> rows(subjects).contains("[STORIA, Rossi Mario]\n[6, Scritto,")));
    }

    @Test
    public void averagesAreHiddenWhenTheSchoolHidesThem() throws Exception {
        // The same register with the school option that hides averages.
        SchoolServer hiding = restart(PERIODS_AND_SUBJECTS + "\"options\": {\"opt:votiHideAverage\": true}, \"grades\": [" + GRADES + "]");
        try {
            // The options are stored as the login does, before the screen opens.
            Core.getInstance().getDao(Core.DaoKey.OPTIONS).load(BaseLoader.Action.ONLINE);
            assertTrue(waitFor(() -> Options.isOptVotiHideAverage("234567")));

            ValutazioniActivity activity = openLoaded();
            assertTrue(waitFor(() -> rows(list(activity, PeriodDetailFragment.class)).contains("ITALIANO")));
            // No row shows an average, not even mathematics or Italian.
            assertEquals("[MATEMATICA, Rossi Mario]\n[ITALIANO, Rossi Mario]\n[STORIA, Rossi Mario]\n",
                    rows(list(activity, PeriodDetailFragment.class)));
        } finally {
            // The rule knows only its own server, so the replacement has to be stopped here.
            hiding.stop();
        }
    }

    @Test
    public void refreshingShowsAGradeNewOnTheServer() throws Exception {
        // This test opens without openLoaded and waits only for the recent list. Italian's 5, two
        // days old, is the newest grade.
        ActivityController<ValutazioniActivity> controller = open();
        ValutazioniActivity activity = controller.get();
        assertTrue(waitFor(() -> rows(list(activity, GradesFragment.class)).startsWith("[5, ")));

        // The school records a 9 in Italian; the screen is shown again.
        SchoolServer updated = restart(PERIODS_AND_SUBJECTS + "\"grades\": [" + GRADES + ","
                + grade(105, 12, "@today", "9", "9", 1, false) + "]");
        try {
            // Pausing and resuming makes the screen fetch again from the replacement server.
            controller.pause().resume();
            // The new grade comes first in the recent grades, above the row the list keeps in view.
            assertTrue(waitFor(() -> {
                RecyclerView recent = list(activity, GradesFragment.class);
                // The list keeps its scroll position, so it goes back to the top each time before
                // the first row is read.
                recent.scrollToPosition(0);
                return rows(recent).startsWith("[9, ");
            }));
        } finally {
            updated.stop();
        }
    }

    /**
     * Stops the rule's server and serves other data on the same address: the new server's tokens
     * are new too, so the app signs in again.
     */
    private SchoolServer restart(String registerJson) throws Exception {
        // The same port is kept so the base URL the app already holds still reaches the new
        // server.
        int port = URI.create(school.baseUrl()).getPort();
        school.server().stop();
        // The data goes to a temporary file, which is deleted when the JVM exits.
        File file = File.createTempFile("school-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data(registerJson).getBytes(StandardCharsets.UTF_8));
        SchoolServer server = new SchoolServer(file, port);
        server.start();
        return server;
    }
}
