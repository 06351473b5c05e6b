/*
 * Robolectric tests drive the absences screen against the school server rule, seeded with seven
 * calendar days and five events of three kinds. Each test signs in first, opens the screen and
 * waits for its RecyclerView to hold all its rows. The tests then read row texts, the calendar day
 * decorations through the reflective marks helpers, and the chart screen started from the menu.
 * The tall screen qualifier gives every row room to be laid out at once, because getChildCount
 * counts only laid-out rows and the row indices used below depend on that.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static eu.dalmelia.classevivastudente.activities.students.Screens.texts;
import static eu.dalmelia.classevivastudente.activities.students.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * J19 absences, delays and exits, from the absences screen, against the school server replacement.
 * The data lie in a past school year: October and November 2025.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AssenzeRitardiActivityTest {

    /** School days, and a holiday (HD) on 5 November. */
    private static final String CALENDAR = "\"calendar\": [" + day("2025-10-20", "SD") + "," + day("2025-10-21", "SD") + ","
            + day("2025-11-03", "SD") + "," + day("2025-11-04", "SD") + "," + day("2025-11-05", "HD") + ","
            + day("2025-11-06", "SD") + "," + day("2025-11-07", "SD") + "],";

    /**
     * Five events, two of them justified (502 and 504), so the list gets a header with 2 and a
     * header with 3. By the counter assertion, ABA0 counts as an absence, ABR0 and ABR1 both count
     * as late entries, and ABU0 counts as an exit.
     */
    private static final String ABSENCES = "\"absences\": ["
            + absence(501, "ABA0", "2025-10-20", false, null) + ","
            + absence(502, "ABA0", "2025-11-03", true, "Motivi di salute") + ","
            + absence(503, "ABR0", "2025-11-04", false, null) + ","
            + absence(504, "ABR1", "2025-11-06", true, "Trasporti") + ","
            + absence(505, "ABU0", "2025-11-07", false, null) + "]";

    /**
     * The colour the calendar is expected to put on an absence day, compared with the circle
     * colours that marks reads back from the day views.
     */
    private static final int ABSENCE = 0xFFD32F2F;

    /**
     * Every test starts from this one student with these register lists, because the rule is built
     * from data(CALENDAR + ABSENCES).
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData(data(CALENDAR + ABSENCES));

    /** The student's account and register lists, as the server's data file holds them. */
    private static String data(String registerJson) {
        // registerJson is spliced in as bare object members with no braces, so the pieces must
        // join with commas; CALENDAR ends with a comma for this reason. The student key, the uid
        // and the identity are all the same value, which signIn uses.
        return "{\"school\": {\"code\": \"SSIT0001\"}, \"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", "
                + "\"identities\": [\"S1234567X\"]}], \"students\": {\"S1234567X\": {\"card\": {\"ident\": \"S1234567X\", "
                + "\"firstName\": \"MARIO\", \"lastName\": \"ROSSI\"}, " + registerJson + "}}}";
    }

    /**
     * dayOfWeek is always 0, so only dayDate and dayStatus can vary between days.
     */
    private static String day(String date, String status) {
        return "{\"dayDate\": \"" + date + "\", \"dayOfWeek\": 0, \"dayStatus\": \"" + status + "\"}";
    }

    /**
     * A null reason becomes a JSON null, not the text "null". Every event gets the same evtHPos
     * and evtValue.
     */
    private static String absence(int id, String code, String date, boolean justified, String reason) {
        return "{\"evtId\": " + id + ", \"evtCode\": \"" + code + "\", \"evtDate\": \"" + date + "\", \"evtHPos\": 2, "
                + "\"evtValue\": 0, \"isJustified\": " + justified + ", \"justifReasonDesc\": "
                + (reason == null ? "null" : "\"" + reason + "\"") + "}";
    }

    @Before
    public void signIn() {
        Screens.signIn("S1234567X", "studente1");
    }

    /** Opens the screen and waits until it lists the five events. */
    private static AssenzeRitardiActivity openLoaded() {
        // The intent comes from createIntent with a throwaway host activity as its context;
        // setup() runs the full create–start–resume sequence.
        AssenzeRitardiActivity activity = Robolectric.buildActivity(AssenzeRitardiActivity.class,
                AssenzeRitardiActivity.createIntent(Robolectric.setupActivity(android.app.Activity.class))).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Nine rows are the counter row, the calendar row, two justified-state headers and the
        // five events: 1 + 1 + 2 + 5 = 9.
        assertTrue(waitFor(() -> list.getChildCount() == 9));
        return activity;
    }

    @Test
    public void listsTheEventsAndCountsThemByKind() {
        RecyclerView list = openLoaded().findViewById(R.id.recycler_view);

        // AbsenceCounter: two absences, late entries (ABR0 and the short ABR1) together, one exit.
        assertEquals("[2, Assenze, 2, Ritardi, 1, Uscite]", texts(list.getChildAt(0)).toString());
        // Row 1 is the calendar; then the events under their justified state, newest first.
        assertEquals("[Giustificate, 2]", texts(list.getChildAt(2)).toString());
        // Within the justified group, 6 Nov comes before 3 Nov. ABR1 is shown as "Rb" with its own
        // label "Ritardo breve".
        assertEquals("[Rb, Thursday 06 Nov 2025, Ritardo breve, Trasporti]", texts(list.getChildAt(3)).toString());
        assertEquals("[A, Monday 03 Nov 2025, Assenza, Motivi di salute]", texts(list.getChildAt(4)).toString());
        assertEquals("[Da giustificare, 3]", texts(list.getChildAt(5)).toString());
        // Unjustified rows carry three texts, with no reason text after the label.
        assertEquals("[U, Friday 07 Nov 2025, Uscite]", texts(list.getChildAt(6)).toString());
        assertEquals("[R, Tuesday 04 Nov 2025, Ritardi]", texts(list.getChildAt(7)).toString());
        assertEquals("[A, Monday 20 Oct 2025, Assenza]", texts(list.getChildAt(8)).toString());
    }

    @Test
    public void anEventOfAnUnknownKindIsListedWithNoKindLabel() {
        // The server's private data field is reached by reflection, and the sixth event is added
        // before the screen is built, so the first fetch already contains it.
        JsonObject data = ReflectionHelpers.getField(school.server(), "data");
        data.getAsJsonObject("students").getAsJsonObject("S1234567X").getAsJsonArray("absences")
                .add(JsonParser.parseString(absence(506, "ABX0", "2025-10-21", false, null)));
        AssenzeRitardiActivity activity = Robolectric.buildActivity(AssenzeRitardiActivity.class,
                AssenzeRitardiActivity.createIntent(Robolectric.setupActivity(android.app.Activity.class))).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Ten rows now, because the unknown event joins the three unjustified ones under "Da
        // giustificare".
        assertTrue(waitFor(() -> list.getChildCount() == 10));

        // Sorted newest first, the unjustified rows are 7 Nov at index 6, 4 Nov at 7, 21 Oct at 8
        // and 20 Oct at 9. The unknown kind shows only its date.
        assertEquals("[Tuesday 21 Oct 2025]", texts(list.getChildAt(8)).toString());
    }

    @Test
    public void aSecondVisitShowsTheStoredEventsUnderTheirHeadersToo() {
        // The first screen is finished so the second one is a fresh instance that reads the stored
        // copy from the first load.
        openLoaded().finish();
        AssenzeRitardiActivity again = Robolectric.buildActivity(AssenzeRitardiActivity.class,
                AssenzeRitardiActivity.createIntent(Robolectric.setupActivity(android.app.Activity.class))).setup().get();
        RecyclerView list = again.findViewById(R.id.recycler_view);
        // This waits for more than two rows rather than exactly nine, so a list that shows the
        // events twice still reaches the comparison below and fails there.
        assertTrue(waitFor(() -> list.getChildCount() > 2));

        // The server answers not-modified: the stored copy arrives once.
        List<String> rows = new ArrayList<>();
        // Only the first two texts of each row are kept, so headers give their title and count and
        // events give their code and date, whatever reason text follows.
        for (int i = 2; i < list.getChildCount(); i++) rows.add(String.join(" ", texts(list.getChildAt(i)).subList(0, 2)));
        assertEquals("[Giustificate 2, Rb Thursday 06 Nov 2025, A Monday 03 Nov 2025, Da giustificare 3, "
                + "U Friday 07 Nov 2025, R Tuesday 04 Nov 2025, A Monday 20 Oct 2025]", rows.toString());
    }

    @Test
    public void theCalendarMarksEventDaysAndASchoolDayWithNoEventShowsNone() {
        AssenzeRitardiActivity activity = openLoaded();
        // Decorations arrive after the list has loaded, so the test first waits for the absence
        // mark on 20 Oct.
        assertTrue(waitFor(() -> marks(activity, 2025, Calendar.OCTOBER, 20).equals(Set.of(ABSENCE))));

        // The school day with no event gets the green mark, not the colour of an event.
        assertEquals(Set.of(0xFF388E3C), marks(activity, 2025, Calendar.OCTOBER, 21));
        // The November page's day views only exist after marks pages to November, so the test
        // waits again before reading them.
        assertTrue(waitFor(() -> !marks(activity, 2025, Calendar.NOVEMBER, 4).isEmpty()));
        assertEquals(Set.of(0xFFF57C00), marks(activity, 2025, Calendar.NOVEMBER, 4));
        assertEquals(Set.of(0xFF7B1FA2), marks(activity, 2025, Calendar.NOVEMBER, 7));
        // The holiday is no school day: no mark at all.
        assertEquals(Set.of(0), marks(activity, 2025, Calendar.NOVEMBER, 5));
    }

    @Test
    public void theChartHasABarPerMonthOfTheEvents() {
        AssenzeRitardiActivity activity = openLoaded();
        // Once an event day is marked, the school days are loaded too.
        assertTrue(waitFor(() -> marks(activity, 2025, Calendar.OCTOBER, 20).equals(Set.of(ABSENCE))));
        shadowOf(activity).clickMenuItem(R.id.action_chart);
        Intent chart = shadowOf(activity).getNextStartedActivity();
        // The menu click only records the started intent, so the chart screen is built from that
        // intent here.
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, chart).setup().get();

        BarDataSet bars = (BarDataSet) ((BarChart) graph.findViewById(R.id.chart)).getData().getDataSets().get(0);
        // Ten bars run from September to June. October (index 1) has the absence on 20 Oct and one
        // day present on 21 Oct. November (index 2) has its four school days all taken by events:
        // 1 absence, 2 late entries, 1 exit and 0 days present, while the holiday on 5 Nov counts
        // for nothing.
        assertEquals(10, bars.getEntryCount());
        // September to June; each bar stacks absences, late entries, exits and days present.
        assertArrayEquals(new float[]{0, 0, 0, 0}, bars.getEntryForIndex(0).getYVals(), 0);
        assertArrayEquals(new float[]{1, 0, 0, 1}, bars.getEntryForIndex(1).getYVals(), 0);
        assertArrayEquals(new float[]{1, 2, 1, 0}, bars.getEntryForIndex(2).getYVals(), 0);
        assertArrayEquals(new float[]{0, 0, 0, 0}, bars.getEntryForIndex(3).getYVals(), 0);
    }

    @Test
    public void theChartKeepsItsBarsWhenTheScreenIsRecreated() {
        AssenzeRitardiActivity activity = openLoaded();
        assertTrue(waitFor(() -> marks(activity, 2025, Calendar.OCTOBER, 20).equals(Set.of(ABSENCE))));
        shadowOf(activity).clickMenuItem(R.id.action_chart);
        Intent chart = shadowOf(activity).getNextStartedActivity();
        // recreate() destroys and rebuilds the chart screen, so the bars must survive from its
        // intent or its saved state.
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, chart).setup().recreate().get();

        BarDataSet bars = (BarDataSet) ((BarChart) graph.findViewById(R.id.chart)).getData().getDataSets().get(0);
        assertEquals(10, bars.getEntryCount());
        assertArrayEquals(new float[]{1, 0, 0, 1}, bars.getEntryForIndex(1).getYVals(), 0);
        assertArrayEquals(new float[]{1, 2, 1, 0}, bars.getEntryForIndex(2).getYVals(), 0);
    }

    /**
     * Pages the screen's calendar to the month of a date, as the user does, and gives the colours of
     * the circles the day views of that date are decorated with (0 for a day view with none).
     */
    private static Set<Integer> marks(AssenzeRitardiActivity activity, int year, int month, int day) {
        // month is a java.util.Calendar constant, as the callers pass it. Paging to the 1st of the
        // month makes that month's day views exist before the walk.
        MaterialCalendarView calendar = activity.findViewById(R.id.calendar);
        calendar.setCurrentDate(CalendarDay.from(year, month, 1));
        return marks(calendar, CalendarDay.from(year, month, day));
    }

    /**
     * This walks the view tree depth-first and collects a colour from every view whose simple
     * class name is DayView and whose getDate equals the date. A set is used because the same date
     * can have more than one day view.
     */
    private static Set<Integer> marks(View view, CalendarDay date) {
        Set<Integer> marks = new HashSet<>();
        if (view.getClass().getSimpleName().equals("DayView")) {
            if (date.equals(ReflectionHelpers.callInstanceMethod(view, "getDate"))) {
                Object mark = ReflectionHelpers.getField(view, "customBackground");
                // A missing customBackground is recorded as 0, so a day view that has no mark
                // still adds something to the result.
                marks.add(mark == null ? 0 : ReflectionHelpers.getField(mark, "color"));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                marks.addAll(marks(((ViewGroup) view).getChildAt(i), date));
        }
        return marks;
    }
}
