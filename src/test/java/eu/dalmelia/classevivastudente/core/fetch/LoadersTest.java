package eu.dalmelia.classevivastudente.core.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import app.data.store.StudentDataStore;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {

    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{\"school\": {\"code\": \"SSIT0001\"},"
            + "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]}],"
            + "\"students\": {\"S1234567X\": {"
            + " \"grades\": [{\"evtId\": 101, \"subjectId\": 11, \"subjectDesc\": \"MATEMATICA\", \"evtCode\": \"GRV0\","
            + "   \"evtDate\": \"@today-3\", \"decimalValue\": 7.5, \"displayValue\": \"7½\", \"periodPos\": 1},"
            + "  {\"evtId\": 102, \"subjectId\": 12, \"subjectDesc\": \"ITALIANO\", \"evtCode\": \"GRV0\","
            + "   \"evtDate\": \"@today-1\", \"decimalValue\": 5, \"displayValue\": \"5\", \"periodPos\": 1}],"
            + " \"documents\": [{\"hash\": \"a1\", \"desc\": \"Pagella\", \"_data\": \"UA==\"},"
            + "  {\"hash\": \"b2\", \"desc\": \"Certificato\", \"_available\": false}],"
            + " \"schoolReports\": [{\"desc\": \"Esito\", \"confirmLink\": \"sr/conferma/1\", \"viewLink\": \"sr/esito/1\", \"_confirmed\": true},"
            + "  {\"desc\": \"Esito non pubblicato\", \"confirmLink\": \"sr/conferma/2\", \"viewLink\": \"sr/esito/2\", \"_confirmed\": false}]"
            + "}}}");

    private final StudentDataStore store = new StudentDataStore();

    /** Signed in as LoginActivity.onLoginSuccess stores it, with a token the server no longer knows. */
    @Before
    public void signIn() {
        User user = new User.Builder().identity("S1234567X").username("S1234567X").password("studente1")
                .lastLogin(new Date()).build();
        user.setLastLoginChoice();
        user.save();
        new PlainResponse("S1234567X", "Giulia", "Bianchi", "scaduto", new Date(), new Date()).save();
        AppPreferences.create(RuntimeEnvironment.getApplication()).saveUrl(school.baseUrl());
    }

    private static void await(BooleanSupplier condition) {
        assertTrue(SignedInUser.await(condition));
    }

    @Test
    public void gradesAreSavedAndAnUnchangedListIsAnswered304() throws Exception {
        List<Object> delivered = new ArrayList<>();
        Core.getInstance().getDao(Core.DaoKey.GRADES).setListener(delivered::add).load(BaseLoader.Action.ONLINE);
        await(() -> store.getGrades().size() == 2);
        assertEquals(2, ((List<?>) delivered.get(0)).size());

        AtomicBoolean notModified = new AtomicBoolean();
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
        PlainResponse login = store.getLastLoggedUser().getPlainResponse();
        assertNotEquals("scaduto", login.getToken());
    }

    @Test
    public void aCallThatFailsIsReportedToTheLoadersErrorHandler() throws Exception {
        school.server().stop();
        AtomicBoolean failed = new AtomicBoolean();
        Core.getInstance().getDao(Core.DaoKey.GRADES).setErrorHandler(() -> failed.set(true)).load(BaseLoader.Action.ONLINE);
        await(failed::get);
    }

    @Test
    public void documentsKeepOnlyWhatTheServerConfirms() throws Exception {
        List<List<IDocument>> delivered = new ArrayList<>();
        Core.getInstance().getDao(Core.DaoKey.DOCUMENTS).setListener(result -> delivered.add((List<IDocument>) result))
                .load(BaseLoader.Action.ONLINE);
        await(() -> !delivered.isEmpty());

        List<String> names = new ArrayList<>();
        for (IDocument document : delivered.get(0)) names.add(document.getDescription());
        assertEquals(List.of("Pagella", "Esito"), names);
    }
}
