/*
 * Robolectric tests of the documents screen, run against a school server rule seeded with one
 * student's documents and school reports. Before each test, openList signs in, builds
 * DocumentsActivity and waits until the confirmed report is listed. The tests then check which
 * entries are left out and that a document tap starts DownloadDocumentService, whose recorded
 * intent is run by hand. They also check that a report tap opens WebActivity. One test edits the
 * rule's server data in place and builds a fresh screen so that the edit is fetched.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.services.DownloadDocumentService;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /**
     * The tests expect the document with "_available": false and the report with "_confirmed":
     * false to be missing from the list; the other document and report must appear.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("""
            {"accounts": [{"uid": "S1234567X", "pass": "studente1", "identities": ["S1234567X"]}],
             "students": {"S1234567X": {
               "documents": [{"hash": "a1b2c3", "desc": "Pagella primo periodo", "_fileName": "pagella.txt", "_data": "UGFnZWxsYQ=="},
                             {"hash": "d4e5f6", "desc": "Certificato di iscrizione", "_available": false}],
               "schoolReports": [{"desc": "Esito dello scrutinio", "confirmLink": "sr/conferma/1", "viewLink": "sr/esito/1", "_confirmed": true},
                                 {"desc": "Esito non pubblicato", "confirmLink": "sr/conferma/2", "viewLink": "sr/esito/2", "_confirmed": false}]
             }}}
            """);

    private final Application app = RuntimeEnvironment.getApplication();
    private DocumentsActivity activity;

    @Before
    public void openList() {
        Screens.signIn("S1234567X", "studente1");
        activity = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        // Every test starts from a list that already shows the confirmed report. assertTrue fails
        // the setup if that row never appears.
        assertTrue(Screens.waitFor(() -> Screens.texts(recycler()).contains("Esito dello scrutinio")));
    }

    private RecyclerView recycler() {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Only rows currently attached to the RecyclerView are searched. A description that matches no
     * row clicks nothing, and the test's later asserts fail instead.
     */
    private void tap(String description) {
        for (int i = 0; i < recycler().getChildCount(); i++)
            if (Screens.texts(recycler().getChildAt(i)).contains(description)) recycler().getChildAt(i).performClick();
    }

    @Test
    public void onlyConfirmedDocumentsAreListedAndOneDownloadsUnderItsName() throws Exception {
        List<String> shown = Screens.texts(recycler());
        assertTrue(shown.contains("Pagella primo periodo"));
        assertFalse(shown.contains("Certificato di iscrizione"));
        assertFalse(shown.contains("Esito non pubblicato"));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("Pagella primo periodo");
        // Robolectric records started services without running them. The recorded intent is handed
        // to a built IntentService, and handleIntent runs its work on this thread.
        Robolectric.buildIntentService(DownloadDocumentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();

        // The expected snackbar names "pagella.txt", the entry's "_fileName", not its description.
        // This proves the download is saved under the server's file name.
        String completed = activity.getString(R.string.snackbar_download_completed, "pagella.txt");
        assertTrue(Screens.waitFor(() -> Screens.texts(activity.getWindow().getDecorView()).contains(completed)));
        File file = new File(app.getFilesDir(), "pagella.txt");
        assertEquals("Pagella", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aReportWhoseCheckCannotBeMadeIsLeftOutAndTheOthersAreStillListed() {
        // ReflectionHelpers reads the server's private "data" field. The test relies on edits to
        // that JSON changing what the next request returns.
        JsonObject student = ReflectionHelpers.<JsonObject>getField(school.server(), "data")
                .getAsJsonObject("students").getAsJsonObject("S1234567X");
        student.getAsJsonArray("documents").add(JsonParser.parseString("{\"hash\": \"g7h8i9\", \"desc\": \"Pagella secondo periodo\"}"));
        // Port 1 on loopback accepts no connection, so this report's confirm check cannot be made.
        // The test expects it dropped while the confirmed report stays listed.
        student.getAsJsonArray("schoolReports").add(JsonParser.parseString(
                "{\"desc\": \"Esito irraggiungibile\", \"confirmLink\": \"http://127.0.0.1:1/x\", \"viewLink\": \"sr/esito/3\"}"));

        // A new activity is built because the one from openList has already loaded. Only a fresh
        // load sees the added entries, and the new document's row signals that this load has
        // answered.
        activity = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(recycler()).contains("Pagella secondo periodo")));
        List<String> shown = Screens.texts(recycler());
        assertTrue(shown.contains("Esito dello scrutinio"));
        assertFalse(shown.contains("Esito irraggiungibile"));
    }

    @Test
    public void aReportOpensTheWebScreenWithItsViewLink() {
        tap("Esito dello scrutinio");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // The report's relative viewLink is joined to the server's base URL and passed in the
        // "BUNDLE_URL" extra.
        assertEquals(school.baseUrl() + "sr/esito/1", started.getStringExtra("BUNDLE_URL"));
    }
}
