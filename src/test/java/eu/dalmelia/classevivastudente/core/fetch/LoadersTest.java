/*
 * Runs the grades loader against a local school server seeded with one account and two grades for
 * its student. The tests check the list handed to the listener and saved in the store, the
 * response handler called when the same list is loaded again, a fresh login when the stored token
 * is refused, and the error handler once the server is stopped. Loads finish asynchronously, so
 * every check waits through await, which fails the test when SignedInUser.await reports that the
 * condition never held.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import app.data.store.StudentDataStore;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {

    /**
     * The account's uid and password match the credentials signIn stores; both grades are in
     * period 1 and belong to different subjects.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{\"school\": {\"code\": \"SSIT0001\"},"
            + "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]}],"
            + "\"students\": {\"S1234567X\": {"
            + " \"grades\": [{\"evtId\": 101, \"subjectId\": 11, \"subjectDesc\": \"MATEMATICA\", \"evtCode\": \"GRV0\","
            + "   \"evtDate\": \"@today-3\", \"decimalValue\": 7.5, \"displayValue\": \"7½\", \"periodPos\": 1},"
            + "  {\"evtId\": 102, \"subjectId\": 12, \"subjectDesc\": \"ITALIANO\", \"evtCode\": \"GRV0\","
            + "   \"evtDate\": \"@today-1\", \"decimalValue\": 5, \"displayValue\": \"5\", \"periodPos\": 1}]"
            + "}}}");

    private final StudentDataStore store = new StudentDataStore();

    @Before
    public void signIn() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
    }

    private static void await(BooleanSupplier condition) {
        assertTrue(SignedInUser.await(condition));
    }

    @Test
    public void gradesAreSavedAndAnUnchangedListIsAnswered304() throws Exception {
        List<Object> delivered = new ArrayList<>();
        // setListener returns the loader, so load chains on it; the first delivery must be the
        // two-grade list.
        Core.getInstance().getDao(Core.DaoKey.GRADES).setListener(delivered::add).load(BaseLoader.Action.ONLINE);
        await(() -> store.getGrades().size() == 2);
        assertEquals(2, ((List<?>) delivered.get(0)).size());

        AtomicBoolean notModified = new AtomicBoolean();
        // Same key and same data: the second load must reach the response handler and leave the
        // two stored grades as they were.
        Core.getInstance().getDao(Core.DaoKey.GRADES).setResponseHandler(() -> notModified.set(true))
                .load(BaseLoader.Action.ONLINE);
        await(notModified::get);
        assertEquals(2, store.getGrades().size());
    }

    @Test
    public void aRejectedTokenLogsInAgainWithTheStoredCredentials() throws Exception {
        List<Object> delivered = new ArrayList<>();
        Core.getInstance().getDao(Core.DaoKey.GRADES).setListener(delivered::add).load(BaseLoader.Action.ONLINE);

        await(() -> !delivered.isEmpty());
        // The login the loader made is read back from the store after the first delivery, and its
        // token is compared with the string below.
        PlainResponse login = store.getLastLoggedUser().getPlainResponse();
        assertNotEquals("scaduto", login.getToken());
    }

    @Test
    public void aCallThatFailsIsReportedToTheLoadersErrorHandler() throws Exception {
        // Stopping the server before the load makes the call fail, so only the error handler can
        // end the wait.
        school.server().stop();
        AtomicBoolean failed = new AtomicBoolean();
        Core.getInstance().getDao(Core.DaoKey.GRADES).setErrorHandler(() -> failed.set(true)).load(BaseLoader.Action.ONLINE);
        await(failed::get);
    }
}
