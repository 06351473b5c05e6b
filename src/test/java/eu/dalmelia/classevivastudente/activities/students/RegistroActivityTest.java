/*
 * These tests cover the register summary screen: it shows the latest grades, the absence counters,
 * the booked meeting, an averages pager with a graph tab, and tiles that open other screens. The
 * rule's server data holds a register with one period, two subjects, three grades and five absence
 * events, plus a school meeting frame with one booked talk. openWithStoredGrades first loads
 * grades, periods and subjects online and waits until the store holds them all, because the
 * summary reads stored data; only then does it build RegistroActivity. A tall screen qualifier
 * lets every tile and row be laid out, so the tests can count rows as children and read their
 * texts.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static eu.dalmelia.classevivastudente.activities.students.Screens.texts;
import static eu.dalmelia.classevivastudente.activities.students.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;

import app.data.store.StudentDataStore;
import app.ui.adapters.TabsPagerAdapter;
import app.ui.grades.GradeGraphFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J16 register summary and J18 averages and grade graph, from the summary screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RegistroActivityTest {

    /**
     * The register fixture has these grades: mathematics 6 at weight 1 and 8 at weight 0.5, and
     * Italian 5 at weight 1. The absences are two ABA0, one ABR0, one ABR1 and one ABU0, all on
     * different past days.
     */
    private static final String REGISTER = "\"periods\": [{\"periodCode\": \"Q1\", \"periodPos\": 1, \"periodDesc\": \"Primo quadrimestre\", "
            + "\"isFinal\": false, \"dateStart\": \"@today-120\", \"dateEnd\": \"@today+20\"}],"
            + "\"subjects\": [{\"id\": 11, \"description\": \"MATEMATICA\", \"order\": 1, \"teachers\": [{\"teacherId\": \"201\", \"teacherName\": \"ROSSI MARIO\"}]},"
            + "{\"id\": 12, \"description\": \"ITALIANO\", \"order\": 2, \"teachers\": [{\"teacherId\": \"202\", \"teacherName\": \"VERDI LAURA\"}]}],"
            + "\"grades\": [" + grade(101, 11, "@today-9", "6", 6, 1) + "," + grade(102, 11, "@today-3", "8", 8, 0.5) + ","
            + grade(103, 12, "@today-2", "5", 5, 1) + "],"
            + "\"absences\": [" + absence(501, "ABA0", "@today-6") + "," + absence(502, "ABA0", "@today-5") + ","
            + absence(503, "ABR0", "@today-4") + "," + absence(504, "ABR1", "@today-3") + "," + absence(505, "ABU0", "@today-2") + "]";

    /** Mr Rossi's frame in two days, whose second slot the student has booked. */
    private static final String MEETINGS = "\"meetings\": {\"teachers\": [{\"teacherId\": 201, \"teacherName\": \"ROSSI MARIO\", "
            + "\"subjects\": [{\"subjectId\": 11}], \"frames\": [{\"frameId\": 3001, \"frameDate\": \"@today+2\", \"frameTimeFrom\": \"10:00\", "
            + "\"frameTimeTo\": \"11:00\", \"frameHPos\": 3, \"framePlace\": \"Aula colloqui 1\", \"overallSlots\": 4, \"busySlotFlags\": \"0010\"}]}], "
            + "\"talks\": [{\"talkId\": 1, \"talkDate\": \"@today+2\", \"talkHPos\": 3, \"frameId\": 3001, \"frameHPos\": 3, "
            + "\"frameTimeRange\": \"10:00-11:00\", \"frameTimeFrom\": \"10:00\", \"frameTimeTo\": \"11:00\", \"overallSlots\": 4, "
            + "\"bookedSlot\": 2, \"bookedSlotMask\": 2, \"bookedSlotFlags\": \"0010\", \"bookedBy\": \"MARIO ROSSI\", \"teacherId\": 201, "
            + "\"teacherName\": \"ROSSI MARIO\", \"place\": \"Aula colloqui 1\", \"canDelete\": true, \"_sid\": \"1234567\"}]}";

    /**
     * One server holds the school with its meetings, a single account, and the student's card
     * together with the register.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{\"school\": {\"code\": \"SSIT0001\", " + MEETINGS + "}, "
            + "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]}], "
            + "\"students\": {\"S1234567X\": {\"card\": {\"ident\": \"S1234567X\", \"firstName\": \"MARIO\", \"lastName\": \"ROSSI\"}, "
            + REGISTER + "}}}");

    /**
     * Builds one grade event of code GRV0 in the first period. The value and weight are doubles,
     * so they print as 6.0, 1.0 or 0.5 in the JSON.
     */
    private static String grade(int id, int subject, String date, String display, double value, double weight) {
        return "{\"evtId\": " + id + ", \"subjectId\": " + subject + ", \"evtCode\": \"GRV0\", \"evtDate\": \"" + date
                + "\", \"decimalValue\": " + value + ", \"displayValue\": \"" + display + "\", \"color\": \"green\", "
                + "\"canceled\": false, \"periodPos\": 1, \"periodDesc\": \"Primo quadrimestre\", \"weightFactor\": " + weight + "}";
    }

    /**
     * Builds one unjustified absence event of the given code.
     */
    private static String absence(int id, String code, String date) {
        return "{\"evtId\": " + id + ", \"evtCode\": \"" + code + "\", \"evtDate\": \"" + date + "\", \"isJustified\": false}";
    }

    @Before
    public void signIn() {
        Screens.signIn("S1234567X", "studente1");
    }

    /** The summary reads the stored grades: they are fetched first, as the home page does. */
    private static RegistroActivity openWithStoredGrades() {
        // The three loads run online in this order. Each is only started here, and the wait below
        // confirms the results.
        for (Core.DaoKey key : new Core.DaoKey[]{Core.DaoKey.GRADES, Core.DaoKey.PERIODS, Core.DaoKey.SUBJECT})
            Core.getInstance().getDao(key).load(BaseLoader.Action.ONLINE);
        StudentDataStore store = new StudentDataStore();
        // The sizes match the fixture: three grades, one period and two subjects.
        assertTrue(waitFor(() -> store.getGrades().size() == 3 && store.getPeriods().size() == 1 && store.getSubjects().size() == 2));
        // createIntent needs a context, and a bare set-up Activity supplies one.
        return Robolectric.buildActivity(RegistroActivity.class,
                RegistroActivity.createIntent(Robolectric.setupActivity(android.app.Activity.class))).setup().get();
    }

    @Test
    public void showsTheStoredGradesTheAbsenceCountersAndTheBookedMeeting() {
        RegistroActivity activity = openWithStoredGrades();
        RecyclerView meetings = activity.findViewById(R.id.recycler_view_colloqui);
        // The meeting row and the absence counter arrive after set-up, so both are awaited before
        // any assertion.
        assertTrue(waitFor(() -> meetings.getChildCount() == 1 && texts(meetings).contains("ROSSI MARIO")
                && texts(activity.findViewById(R.id.assenze)).contains("2")));

        // Newest first, from the stored grades.
        assertEquals("[5, 8, 6]", texts(activity.findViewById(R.id.recycler_view_voti)).toString());
        // AbsenceCounter's absences, late entries (ABR0; the short ABR1 is not among them) and exits.
        assertEquals("[2, Assenza]", texts(activity.findViewById(R.id.assenze)).toString());
        // One late entry, because only ABR0 counts.
        assertEquals("[1, Ritardi]", texts(activity.findViewById(R.id.ritardi)).toString());
        // One exit, from the single ABU0 event.
        assertEquals("[1, Uscite]", texts(activity.findViewById(R.id.uscite)).toString());
        // The single meeting row shows the booked talk's teacher.
        assertEquals("ROSSI MARIO", texts(meetings).get(0));
        // The empty-meetings view stays hidden because a talk is booked.
        assertEquals(View.GONE, activity.findViewById(R.id.no_colloqui).getVisibility());
    }

    @Test
    public void showsTheAveragesAndAGraphBarPerSubject() {
        RegistroActivity activity = openWithStoredGrades();
        // The pager's first page holds the averages.
        ViewPager tabs = activity.findViewById(R.id.contents);
        // (6 × 1 + 8 × 0.5 + 5 × 1) / 2.5 = 6.0, overall and in the only period.
        assertEquals("[Media generale, 6.0, Primo quadrimestre, 6.0]", texts(tabs).toString());

        // Page 1 of the pager is the grade graph.
        tabs.setCurrentItem(1);
        // The graph fragment's view exists only after the pager has created the page, so it is
        // awaited before reading the chart.
        assertTrue(waitFor(() -> ((GradeGraphFragment) ((TabsPagerAdapter) tabs.getAdapter()).getItem(1)).getView() != null));
        BarChart chart = ((TabsPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.chart);
        // There is one data set with one bar for each subject that has grades.
        BarDataSet bars = (BarDataSet) chart.getData().getDataSets().get(0);
        assertEquals(2, bars.getEntryCount());
        // The mathematics bar comes first: (6 × 1 + 8 × 0.5) / 1.5 = 10 / 1.5 ≈ 6.67.
        assertEquals(6.67f, bars.getEntryForIndex(0).getYVals()[0], 0.01f);
        // The Italian bar has a single grade of 5.
        assertEquals(5f, bars.getEntryForIndex(1).getYVals()[0], 0.01f);
        // The axis labels sit at x 1 and 2 and show the abbreviated subject names.
        assertEquals("MAT", chart.getXAxis().getFormattedLabel(1));
        assertEquals("ITA", chart.getXAxis().getFormattedLabel(2));
    }

    @Test
    public void itsTilesOpenTheGradesAndTheAbsences() {
        RegistroActivity activity = openWithStoredGrades();

        // Each tile's click starts an activity. The next started intent names its class.
        activity.findViewById(R.id.ultimi_voti).performClick();
        assertEquals(ValutazioniActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.assenzeRitardi).performClick();
        assertEquals(AssenzeRitardiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
