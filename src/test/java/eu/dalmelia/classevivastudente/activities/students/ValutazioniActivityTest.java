package eu.dalmelia.classevivastudente.activities.students;

import static eu.dalmelia.classevivastudente.activities.students.RegisterSession.data;
import static eu.dalmelia.classevivastudente.activities.students.RegisterSession.texts;
import static eu.dalmelia.classevivastudente.activities.students.RegisterSession.waitFor;
import static org.junit.Assert.assertEquals;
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

/** J17 grades by period, from the grades screen, against the school server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ValutazioniActivityTest {

    private static final String PERIODS_AND_SUBJECTS = "\"periods\": ["
            + "{\"periodCode\": \"Q1\", \"periodPos\": 1, \"periodDesc\": \"Primo quadrimestre\", \"isFinal\": false, \"dateStart\": \"@today-120\", \"dateEnd\": \"@today+20\"},"
            + "{\"periodCode\": \"Q3\", \"periodPos\": 3, \"periodDesc\": \"Secondo quadrimestre\", \"isFinal\": true, \"dateStart\": \"@today+21\", \"dateEnd\": \"@today+140\"}],"
            + "\"subjects\": [" + subject(11, "MATEMATICA") + "," + subject(12, "ITALIANO") + "," + subject(13, "STORIA") + "],";

    /** Mathematics 6 (weight 1) and 8 (weight 0.5), Italian 5, History one cancelled grade. */
    private static final String GRADES = grade(101, 11, "@today-9", "6", "6", 1, false) + ","
            + grade(102, 11, "@today-3", "8", "8", 0.5, false) + ","
            + grade(103, 12, "@today-2", "5", "5", 1, false) + ","
            + grade(104, 13, "@today-4", "6", "null", 1, true);

    @Rule
    public SchoolServerRule school = SchoolServerRule.withData(data(PERIODS_AND_SUBJECTS
            + "\"grades\": [" + GRADES + "]"));

    private static String subject(int id, String name) {
        return "{\"id\": " + id + ", \"description\": \"" + name + "\", \"order\": " + id
                + ", \"teachers\": [{\"teacherId\": \"2" + id + "\", \"teacherName\": \"ROSSI MARIO\"}]}";
    }

    private static String grade(int id, int subject, String date, String display, String value, double weight, boolean canceled) {
        return "{\"evtId\": " + id + ", \"subjectId\": " + subject + ", \"evtCode\": \"GRV0\", \"evtDate\": \"" + date
                + "\", \"decimalValue\": " + value + ", \"displayValue\": \"" + display + "\", \"color\": \""
                + (canceled ? "blue" : "green") + "\", \"canceled\": " + canceled + ", \"periodPos\": 1, "
                + "\"periodDesc\": \"Primo quadrimestre\", \"componentDesc\": \"Scritto\", \"weightFactor\": " + weight + "}";
    }

    @Before
    public void signIn() {
        RegisterSession.signIn();
    }

    private static ActivityController<ValutazioniActivity> open() {
        return Robolectric.buildActivity(ValutazioniActivity.class,
                ValutazioniActivity.intentFor(Robolectric.setupActivity(android.app.Activity.class))).setup();
    }

    /**
     * Opens the screen and waits until its chain (periods, subjects, grades) has filled the local
     * tables. The period pages read those tables when they are made, so the screen is then shown
     * again, as when the user comes back to it.
     */
    private static ValutazioniActivity openLoaded(int grades) {
        ActivityController<ValutazioniActivity> controller = open();
        StudentDataStore store = new StudentDataStore();
        waitFor(() -> store.getPeriods().size() == 2 && store.getSubjects().size() == 3 && store.getGrades().size() == grades);
        return controller.pause().resume().get();
    }

    /** The rows of the list of the first page of this type the screen holds. */
    private static RecyclerView list(ValutazioniActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (page.isInstance(fragment) && fragment.getView() != null)
                return fragment.getView().findViewById(R.id.recycler_view);
        return null;
    }

    private static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; list != null && i < list.getChildCount(); i++) rows.append(texts(list.getChildAt(i))).append('\n');
        return rows.toString();
    }

    @Test
    public void showsATabPerPeriodAndEachSubjectsGradesAndAverage() {
        ValutazioniActivity activity = openLoaded(4);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 3 && rows(list(activity, PeriodDetailFragment.class)).contains("ITALIANO"));

        assertEquals("Ultime valutazioni", tabs.getTabAt(0).getText());
        assertEquals("Primo quadrimestre", tabs.getTabAt(1).getText());
        assertEquals("Secondo quadrimestre", tabs.getTabAt(2).getText());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView subjects = list(activity, PeriodDetailFragment.class);
        // (6 × 1 + 8 × 0.5) / 1.5 = 6.7; subjects in their order, each with its average.
        assertEquals("[6.7][MATEMATICA][Rossi Mario]\n[5.0][ITALIANO][Rossi Mario]\n[STORIA][Rossi Mario]\n", rows(subjects));

        subjects.getChildAt(0).performClick();
        // Tapping a subject lists its grades under it, newest first.
        waitFor(() -> subjects.getAdapter().getItemCount() == 5);
        String expanded = rows(subjects);
        assertTrue(expanded, expanded.contains("[8][Scritto]"));
        assertTrue(expanded, expanded.contains("[6][Scritto]"));
    }

    @Test
    public void aSubjectWithOnlyCancelledGradesHasNoAverage() {
        ValutazioniActivity activity = openLoaded(4);
        waitFor(() -> rows(list(activity, PeriodDetailFragment.class)).contains("STORIA"));
        RecyclerView subjects = list(activity, PeriodDetailFragment.class);

        // The cancelled grade carries no value, so nothing counts towards an average: the row
        // shows neither the average nor its bar, and the grade itself is still listed.
        View history = subjects.getChildAt(2);
        assertEquals("[STORIA][Rossi Mario]", texts(history));
        assertEquals(View.GONE, ((ItemMateriaBinding) DataBindingUtil.getBinding(history)).progressBar.getVisibility());
        history.performClick();
        waitFor(() -> subjects.getAdapter().getItemCount() == 4);
        subjects.scrollToPosition(3);
        waitFor(() -> rows(subjects).contains("[STORIA][Rossi Mario]\n[6][Scritto]"));
    }

    @Test
    public void averagesAreHiddenWhenTheSchoolHidesThem() throws Exception {
        school.server().stop();
        SchoolServer hiding = restart(PERIODS_AND_SUBJECTS + "\"options\": {\"opt:votiHideAverage\": true}, \"grades\": [" + GRADES + "]");
        try {
            // The options are stored as the login does, before the screen opens.
            Core.getInstance().getDao(Core.DaoKey.OPTIONS).load(BaseLoader.Action.ONLINE);
            waitFor(() -> Options.isOptVotiHideAverage("234567"));

            ValutazioniActivity activity = openLoaded(4);
            waitFor(() -> rows(list(activity, PeriodDetailFragment.class)).contains("ITALIANO"));
            assertEquals("[MATEMATICA][Rossi Mario]\n[ITALIANO][Rossi Mario]\n[STORIA][Rossi Mario]\n",
                    rows(list(activity, PeriodDetailFragment.class)));
        } finally {
            hiding.stop();
        }
    }

    @Test
    public void refreshingShowsAGradeNewOnTheServer() throws Exception {
        ActivityController<ValutazioniActivity> controller = open();
        ValutazioniActivity activity = controller.get();
        waitFor(() -> rows(list(activity, GradesFragment.class)).contains("[5]"));
        assertTrue(!rows(list(activity, GradesFragment.class)).contains("[9]"));

        // The school records a 9 in Italian; the screen is opened again.
        school.server().stop();
        SchoolServer updated = restart(PERIODS_AND_SUBJECTS + "\"grades\": [" + GRADES + ","
                + grade(105, 12, "@today", "9", "9", 1, false) + "]");
        try {
            controller.pause().resume();
            waitFor(() -> rows(list(activity, GradesFragment.class)).contains("[9]"));
        } finally {
            updated.stop();
        }
    }

    /** A server on the same address with other data: its tokens are new, so the app signs in again. */
    private SchoolServer restart(String studentJson) throws Exception {
        File file = File.createTempFile("school-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data(studentJson).getBytes(StandardCharsets.UTF_8));
        SchoolServer server = new SchoolServer(file, URI.create(school.baseUrl()).getPort());
        server.start();
        return server;
    }
}
