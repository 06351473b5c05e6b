/*
 * Drives the home tab against a local school server fed from one inline data set. Each test signs
 * the student in, hosts the tab in a bare activity and waits for the grade to be stored. It then
 * moves the tab's date picker to a day, finds that day's page among the child fragments, and lays
 * out and reads that page's list. The rule's server state is read back to check the statistics the
 * app posts for partner contents. Dates inside contents are written relative to the day the test
 * runs, so the assertions on today's page hold on any day.
 */
package app.jalvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.activities.students.WebActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Options;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;


/** J10 the daily overview, J11 the partner diary contents, J13 a live virtual lesson. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * One grade, lesson, homework item and virtual class fall on the tenth and one lesson on the
     * eleventh, which is what the day tests tell apart. Contents 31 to 36 cover a bottom slot, two
     * current top slots, an expired one, a future one and a partner-area one.
     */
    private static final String DATA = "{"
            + "\"school\": {\"code\": \"SC01\", \"name\": \"Scuola\", \"diaries\": [{\"id_diario\": 2, \"nome_diario\": \"Diario\"}],"
            + "  \"contents\": [" + content(31, "Home bottom", "@today-9", "@today+20", "Gita al museo") + ","
            + content(32, "Home top", "@today-9", "@today+20", "Open day") + "," + content(33, "Home top", "@today-1", "@today", "Teatro") + ","
            + content(34, "Home top", "@today-40", "@today-1", "Scaduto") + "," + content(35, "Home bottom", "@today+1", "@today+20", "Futuro") + ","
            + content(36, "La filiera del benessere", "@today-9", "@today+20", "Area partner") + "]},"
            + "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]}],"
            + "\"students\": {\"S1234567X\": {"
            + "  \"options\": {\"opt:appEnabledCvvPls\": true}, \"periods\": [], \"subjects\": [], \"notes\": {}, \"absences\": [],"
            + "  \"grades\": [{\"evtId\": 101, \"subjectId\": 11, \"subjectDesc\": \"MATEMATICA\", \"evtCode\": \"GRV0\","
            + "    \"evtDate\": \"2026-11-10\", \"decimalValue\": 7.5, \"displayValue\": \"7½\", \"notesForFamily\": \"Equazioni di primo grado\","
            + "    \"color\": \"green\", \"canceled\": false, \"underlined\": false, \"periodPos\": 1, \"periodDesc\": \"Primo\","
            + "    \"componentPos\": 1, \"componentDesc\": \"Scritto\", \"weightFactor\": 1}],"
            + "  \"lessons\": ["
            + "    {\"evtId\": 301, \"evtDate\": \"2026-11-10\", \"evtCode\": \"LSF0\", \"evtHPos\": 1, \"evtDuration\": 1, \"classDesc\": \"3A\","
            + "     \"authorName\": \"ROSSI MARIO\", \"subjectId\": 11, \"subjectCode\": \"MAT\", \"subjectDesc\": \"MATEMATICA\","
            + "     \"lessonType\": \"Lezione\", \"lessonArg\": \"Sistemi di equazioni\"},"
            + "    {\"evtId\": 302, \"evtDate\": \"2026-11-11\", \"evtCode\": \"LSF0\", \"evtHPos\": 2, \"evtDuration\": 1, \"classDesc\": \"3A\","
            + "     \"authorName\": \"VERDI LAURA\", \"subjectId\": 12, \"subjectCode\": \"ITA\", \"subjectDesc\": \"ITALIANO\","
            + "     \"lessonType\": \"Lezione\", \"lessonArg\": \"Il Purgatorio, canto I\"}],"
            + "  \"agenda\": [{\"evtId\": 401, \"evtCode\": \"AGHW\", \"evtDatetimeBegin\": \"2026-11-10T08:00:00+0100\","
            + "    \"evtDatetimeEnd\": \"2026-11-10T09:00:00+0100\", \"isFullDay\": false, \"notes\": \"Esercizi pagina 112\","
            + "    \"authorName\": \"ROSSI MARIO\", \"classDesc\": \"3A\", \"subjectDesc\": \"MATEMATICA\"}],"
            + "  \"virtualClasses\": [{\"vcId\": 7, \"vcDesc\": \"Aula di matematica\", \"vcTitle\": \"Ripasso in aula virtuale\","
            + "    \"vcInfo\": \"\", \"vcEvtCode\": \"VCAG\", \"evtId\": 1101, \"isFullDay\": false, \"evtDatetimeBegin\": \"2026-11-10T15:00:00+0100\","
            + "    \"evtDatetimeEnd\": \"2026-11-10T16:00:00+0100\", \"evtNumH\": 1, \"authorId\": 201, \"authorName\": \"ROSSI MARIO\","
            + "    \"subjectId\": 11, \"subjectDesc\": \"MATEMATICA\", \"vcLink\": \"\"}]"
            + "}}}";

    /** A diary content shown from its first to its last day. */
    private static String content(int id, String position, String from, String to, String title) {
        // inizio, fine and scadenza take the markers as given, and fine and scadenza are always
        // equal. The link has no scheme, and the partner test expects http to be added on opening.
        return "{\"id_contenuto\": " + id + ", \"id_tipo_contenuto\": 1, \"posizione\": \"" + position + "\", \"ordine\": 1, \"inizio\": \"" + from
                + "\", \"fine\": \"" + to + "\", \"scadenza\": \"" + to + "\", \"titolo\": \"" + title + "\", \"link\": \"museo.example/" + id
                + "\", \"contenuto_html\": \"<p>" + title + "</p>\", \"tipo\": \"Immagine\", \"immagine_generata\": \"\", \"visibile_prima_inizio\": 0}";
    }

    /**
     * The inline JSON is written to a temporary data file and served for each test, so stored
     * statistics never carry over between tests.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData(DATA);

    /** The home tab in a plain host, moved to the date by its date picker. */
    private JalvefenFragment2 home;

    /**
     * The rule must already be serving DATA, since the tab loads grades, notes and absences from
     * it as soon as it attaches.
     */
    private void openHome() {
        Session.signIn("S1234567X", "studente1", "SC01");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = JalvefenFragment2.newInstance();
        // commitNow attaches the fragment synchronously, so its view and child fragment manager
        // exist as soon as the call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The home loads grades, notes and absences online; the day pages then read them.
        assertTrue(Session.waitFor(() -> SQLite.select().from(Grade.class).queryList().size() == 1));
    }

    /** The page of a day, once the date picker has moved there. */
    private JalvefenFragment page(int year, int month, int day) {
        // The picker callback takes a zero-based month, so November is passed as 10 and a call for
        // the tenth of month 11 lands on that day.
        home.onDateSet(null, year, month - 1, day);
        // The zero-padded year, month and day key is compared with each page's BUNDLE_DATA
        // formatted the same way, for example month 11 and day 10 give "1110" after the year.
        String key = String.format("%04d%02d%02d", year, month, day);
        // A one-element array is used because the lambda can only capture effectively final
        // locals. If several pages match, the last one scanned wins. If none matches within the
        // wait, null is returned.
        JalvefenFragment[] page = {null};
        Session.waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // Pages without a view are skipped because the callers read the page's list right
                // away.
                if (f instanceof JalvefenFragment && f.getView() != null
                        && key.equals(DateUtils2.format((java.util.Date) f.getArguments().getSerializable("BUNDLE_DATA"), "yyyyMMdd"))) {
                    page[0] = (JalvefenFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /**
     * The text is matched as a substring, so "7½" also matches inside a longer row.
     */
    private static boolean shows(JalvefenFragment page, String text) {
        return Session.texts(list(page)).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void dayPageListsItsLessonsHomeworkAndGrades() {
        openHome();

        JalvefenFragment tenth = page(2026, 11, 10);
        assertTrue(Session.waitFor(() -> shows(tenth, "Esercizi pagina 112")));
        // The lesson row shows the lesson type and its argument joined by ": ".
        assertTrue(shows(tenth, "Lezione: Sistemi di equazioni"));
        assertTrue(shows(tenth, "7½"));
        // The lesson of the other day must not leak in. Lessons, homework and grades are filtered
        // by their own day.
        assertFalse(shows(tenth, "Il Purgatorio, canto I"));

        JalvefenFragment eleventh = page(2026, 11, 11);
        assertTrue(Session.waitFor(() -> shows(eleventh, "Lezione: Il Purgatorio, canto I")));
        assertFalse(shows(eleventh, "Sistemi di equazioni"));
        // The grade belongs to the tenth only, so it must not appear on the eleventh.
        assertFalse(shows(eleventh, "7½"));
    }

    @Test
    public void dayWithNothingShowsThePlaceholder() {
        openHome();

        JalvefenFragment page = page(2026, 11, 20);
        // No lesson, grade, homework or virtual class falls on the twentieth, so the page turns
        // its no_events view visible instead of a list.
        assertTrue(Session.waitFor(() -> page.getView().findViewById(R.id.no_events).getVisibility() == View.VISIBLE));
    }

    /** The row of the page's list that shows the text. */
    private static View row(JalvefenFragment page, String text) {
        RecyclerView list = list(page);
        // The result is discarded. The call only measures and lays out the list, so the
        // RecyclerView binds its rows before they are scanned.
        Session.texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The first child whose texts contain the text is returned, and null if no bound row
            // shows it.
            if (Session.texts(child).stream().anyMatch(t -> t.contains(text))) return child;
        }
        return null;
    }

    @Test
    public void virtualClassOpensTheWebScreenWithItsRoom() {
        // The options, read at sign-in, enable the virtual classes.
        Session.signIn("S1234567X", "studente1", "SC01");
        // The options come from the server only when asked, and the wait below holds until
        // opt:appEnabledCvvPls from DATA has been stored.
        Core.getInstance().getDao(Core.DaoKey.OPTIONS).load(BaseLoader.Action.ONLINE);
        assertTrue(Session.waitFor(Options::isAppEnabledCvvPls));
        openHome();

        JalvefenFragment tenth = page(2026, 11, 10);
        assertTrue(Session.waitFor(() -> row(tenth, "Ripasso in aula virtuale") != null));
        // The row is looked up again rather than reused from the wait, because each call lays the
        // list out afresh.
        row(tenth, "Ripasso in aula virtuale").performClick();

        Intent web = shadowOf(tenth.getActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("AULA_VIRTUALE", web.getStringExtra("BUNDLE_TYPE"));
        // The web screen's address is expected to end with the virtual class's vcId, 7. The full
        // URL is the assertion message.
        assertTrue(web.getStringExtra("BUNDLE_URL"), web.getStringExtra("BUNDLE_URL").endsWith("sva_liveforum.php?aula_id=7"));
    }

    @Test
    public void partnerContentsOfTheDayShowOnceAndATapSendsItsStatisticAndOpensTheLink() {
        // The register type is saved for the school code before the tab opens, and the tab later
        // passes it on as the web screen's BUNDLE_TYPE.
        AppPreferences.create(RuntimeEnvironment.getApplication()).saveRegisterType("SC01", RegisterType.INALPI);
        openHome();

        // Today's page, there before the contents arrive, reads them once they are stored.
        Calendar now = Calendar.getInstance();
        JalvefenFragment today = page(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // Both the "Altri contenuti" row and the pager must be present before the contents below
        // are inspected.
        assertTrue(Session.waitFor(() -> row(today, "Altri contenuti") != null && Session.find(list(today), ViewPager.class) != null));
        // The pager holds the top contents of the day; expired, future and partner-area ones show nowhere.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) Session.find(list(today), ViewPager.class).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pages.getCount(); i++)
            titles.add(pages.getItem(i).getArguments().<ContentsDiary>getParcelable("BUNDLE_CONTENT").getmTitolo());
        // Only 32 and 33 are top contents that run today, in that order. 34 has ended, 35 starts
        // tomorrow and 36 sits in the partner area.
        assertEquals("[Open day, Teatro]", titles.toString());
        List<View> contents = new ArrayList<>();
        RecyclerView rows = list(today);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row that has a content view but holds no pager is a single bottom content. Only 31
            // qualifies, which the next assertion pins at exactly one.
            if (rows.getChildAt(i).findViewById(R.id.content) != null && Session.find(rows.getChildAt(i), ViewPager.class) == null) contents.add(rows.getChildAt(i));
        }
        assertEquals(1, contents.size());
        contents.get(0).performClick();

        Intent web = shadowOf(today.getActivity()).getNextStartedActivity();
        assertEquals("INALPI", web.getStringExtra("BUNDLE_TYPE"));
        assertEquals("http://museo.example/31", web.getStringExtra("BUNDLE_URL"));
        // The click is posted to the server asynchronously, hence the wait. Exactly one click must
        // be recorded for the one tap.
        assertTrue(Session.waitFor(() -> stat("click") == 1));
        // Views are only required to be at least one, since the row can be bound, and counted as
        // seen, more than once.
        assertTrue(stat("view") >= 1);
    }

    private static RecyclerView list(JalvefenFragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    private int stat(String type) {
        // The statistics are read from the server's live state, where the first entry of contents
        // is 31, the bottom content that was tapped.
        JsonObject stats = school.server().state().getAsJsonObject("school").getAsJsonArray("contents").get(0)
                .getAsJsonObject().getAsJsonObject("_stats");
        // A content never viewed or clicked has no _stats object or no key for the type, and both
        // cases count as 0.
        return stats == null || !stats.has(type) ? 0 : stats.get(type).getAsInt();
    }
}
