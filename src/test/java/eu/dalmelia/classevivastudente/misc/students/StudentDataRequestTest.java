/*
 * Tests the request table that keeps, per kind of request and date range, the last string posted
 * and the time it was posted. Each test starts a fresh DBFlow database with one saved user and
 * destroys it afterwards, so no entry passes from one test to the next.
 */
package eu.dalmelia.classevivastudente.misc.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import eu.dalmelia.classevivastudente.models.students.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StudentDataRequestTest {

    private final Date begin = new Date(1_600_000_000_000L);
    /**
     * 600,000,000 ms after begin, just under seven days.
     */
    private final Date end = new Date(1_600_600_000_000L);

    @Before
    public void openDatabase() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(GeneratedDatabaseHolder.class).build());
        new User.Builder().identity("S1234567X").username("S1234567X").password("p").lastLogin(new Date())
                .build().save();
    }

    @After
    public void closeDatabase() {
        FlowManager.destroy();
    }

    @Test
    public void newerEntryReplacesTheOldOne() throws InterruptedException {
        StudentDataRequest.postAgenda(begin, end, "etag-1");
        long firstFetch = StudentDataRequest.getAgendaTimestamp(begin, end);
        // Timestamps are in milliseconds; the pause lets the second post's time be strictly
        // greater.
        Thread.sleep(5);

        StudentDataRequest.postAgenda(begin, end, "etag-2");

        assertEquals("etag-2", StudentDataRequest.getAgenda(begin, end));
        assertTrue(StudentDataRequest.getAgendaTimestamp(begin, end) > firstFetch);
    }

    @Test
    public void otherRangeKeepsItsOwnEntry() {
        // Shares an end with neither entry posted above: one day past end.
        Date later = new Date(end.getTime() + 86_400_000L);
        StudentDataRequest.postAgenda(begin, end, "etag-1");
        StudentDataRequest.postAgenda(begin, later, "etag-2");

        assertEquals("etag-1", StudentDataRequest.getAgenda(begin, end));
        assertEquals("etag-2", StudentDataRequest.getAgenda(begin, later));
        // Nothing was posted for end to later, though it touches both posted ranges: a range is
        // matched on both ends, and a miss gives "" and a timestamp of -1.
        assertEquals("", StudentDataRequest.getAgenda(end, later));
        assertEquals(-1, StudentDataRequest.getAgendaTimestamp(end, later));
    }

    @Test
    public void anAbsencesRangeEntryIsNotTakenForTheOverallOne() {
        StudentDataRequest.postAbsencesBetween(begin, end, "range");

        // An entry posted for a range does not answer the overall lookup, and the overall one
        // posted next leaves the range entry as it was.
        assertEquals("", StudentDataRequest.getAbsences());
        assertEquals(-1, StudentDataRequest.getAbsencesTimestamp());
        StudentDataRequest.postAbsences("all");
        assertEquals("all", StudentDataRequest.getAbsences());
        assertEquals("range", StudentDataRequest.getAbsencesBetween(begin, end));
    }
}
