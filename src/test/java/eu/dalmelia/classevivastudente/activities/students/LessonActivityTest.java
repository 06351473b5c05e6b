/*
 * Tests that the lessons screen groups lessons by subject and expands a group when its header is
 * tapped. The rule seeds two ordered subjects and three lessons; the two mathematics lessons are a
 * week apart so that newest-first order can be checked. The screen builds its list from
 * StudentDataStore, so the test waits for storage to finish and then pauses and resumes the screen
 * to force a rebuild before reading its rows.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static eu.dalmelia.classevivastudente.activities.students.Screens.texts;
import static eu.dalmelia.classevivastudente.activities.students.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.data.store.StudentDataStore;
import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;

@RunWith(RobolectricTestRunner.class)
public class LessonActivityTest {

    private static final String ACCOUNT = "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]}]";

    /**
     * Builds one lesson as JSON text. date, desc and argument are pasted in without escaping, so a
     * value containing a quote would break the seeded JSON.
     */
    private static String lesson(int id, String date, int hour, int subject, String desc, String argument) {
        return "{\"evtId\": " + id + ", \"evtDate\": \"" + date + "\", \"evtCode\": \"LSF0\", \"evtHPos\": " + hour
                + ", \"evtDuration\": 1, \"classDesc\": \"3A\", \"authorName\": \"ROSSI MARIO\", \"subjectId\": " + subject
                + ", \"subjectCode\": \"X\", \"subjectDesc\": \"" + desc + "\", \"lessonType\": \"Lezione\", \"lessonArg\": \"" + argument + "\"}";
    }

    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{" + ACCOUNT + ", \"students\": {\"S1234567X\": {"
            + "\"subjects\": [{\"id\": 11, \"description\": \"MATEMATICA\", \"order\": 1, \"teachers\": []},"
            + " {\"id\": 12, \"description\": \"ITALIANO\", \"order\": 2, \"teachers\": []}],"
            + "\"lessons\": [" + lesson(301, "@today", 1, 11, "MATEMATICA", "Frazioni") + ", "
            + lesson(302, "@today-7", 1, 11, "MATEMATICA", "Numeri primi") + ", "
            + lesson(303, "@today", 2, 12, "ITALIANO", "Dante") + "]}}}");

    @Test
    public void lessonsAreGroupedBySubjectAndAGroupExpands() {
        Screens.signIn("S1234567X", "studente1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<LessonActivity> screen = Robolectric.buildActivity(LessonActivity.class, LessonActivity.createIntent(host)).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);

        // The list is built from the stored subjects and lessons, which the first visit stores in the
        // background while its loads answer; its last answer may come before they are stored. The
        // screen reloads whenever it shows again, so it is left and shown again once they are stored.
        StudentDataStore store = new StudentDataStore();
        // The counts 2 and 3 are the seeded subjects and lessons.
        assertTrue(waitFor(() -> store.getSubjects().size() == 2 && store.getSortedLessons().size() == 3));
        long settled = System.currentTimeMillis() + 500;
        // The result is ignored: the wait serves only as a half-second pause that keeps idling, so
        // late background stores can land.
        waitFor(() -> System.currentTimeMillis() > settled);
        // Pausing and resuming stands in for leaving the screen and showing it again.
        screen.pause().resume();
        // Two items means one collapsed header per subject.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        List<String> groups = texts(list);
        // The headers show the upper-case descriptions in capitalised form, so "MATEMATICA"
        // appears as "Matematica".
        assertTrue(groups.toString(), groups.indexOf("Matematica") >= 0 && groups.indexOf("Italiano") > groups.indexOf("Matematica"));

        list.getChildAt(0).performClick();
        // Four items are the two headers plus mathematics' two lessons. At least three children
        // must be bound before the rows are read.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() >= 3));
        List<String> rows = texts(list);
        // The subject's lessons follow its header, newest first; the other subject stays closed.
        assertTrue(rows.toString(), rows.indexOf("Frazioni") > 0 && rows.indexOf("Numeri primi") > rows.indexOf("Frazioni"));
        assertEquals(rows.toString(), -1, rows.indexOf("Dante"));
    }
}
