/*
 * Robolectric tests drive the teaching materials screen against a server holding one teacher with
 * one folder of three contents: a file, a link and a text. open builds the screen from a given
 * intent, waits for the teacher and folder row, taps it and waits for the folder's rows. The row
 * helper needs the list field that open sets, so open must run first. The tests check a file
 * download after the permission request, reopening the file from its reference, and, for a
 * notification intent, that a link starts a view intent while a text shows a dialog.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static eu.dalmelia.classevivastudente.activities.students.Screens.texts;
import static eu.dalmelia.classevivastudente.activities.students.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.models.students.FileReference;
import eu.dalmelia.classevivastudente.models.students.Notification;
import eu.dalmelia.classevivastudente.services.DownloadDidatticaAttachmentService;

@RunWith(RobolectricTestRunner.class)
public class DidatticaActivityTest {

    /**
     * The three contents differ in objectType and carry _fileName with _data, _link or _text; the
     * tests reach them by contentName.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("""
            {"accounts": [{"uid": "S1234567X", "pass": "studente1", "identities": ["S1234567X"]}],
             "students": {"S1234567X": {"didactics": [
               {"teacherId": "201", "teacherName": "ROSSI MARIO",
                "folders": [{"folderId": 801, "folderName": "Esercizi", "lastShareDT": "@today-7 10:00:00", "contents": [
                  {"contentId": 901, "contentName": "Esercizi di algebra", "objectId": 1, "objectType": "file",
                   "shareDT": "@today-7", "_fileName": "algebra.txt", "_data": "UGFnaW5hIDExMg=="},
                  {"contentId": 902, "contentName": "Video sulle frazioni", "objectId": 2, "objectType": "link",
                   "shareDT": "@today-6", "_link": "https://video.example/frazioni"},
                  {"contentId": 903, "contentName": "Indicazioni per la verifica", "objectId": 3, "objectType": "text",
                   "shareDT": "@today-5", "_text": "Ripassare i capitoli 4 e 5."}]}]}
             ]}}}
            """);

    private final Application app = RuntimeEnvironment.getApplication();
    private RecyclerView list;

    @Before
    public void signIn() {
        Screens.signIn("S1234567X", "studente1");
    }

    /** Opens the screen and the teacher's folder. */
    private DidatticaActivity open(Intent intent) {
        DidatticaActivity screen = Robolectric.buildActivity(DidatticaActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        // The screen shows the teacher's name recased, "Rossi Mario" where the server sends "ROSSI
        // MARIO".
        assertTrue(waitFor(() -> texts(list).contains("Esercizi") && texts(list).contains("Rossi Mario")));
        list.getChildAt(0).performClick();
        // After the folder opens, the list holds four rows, the three contents among them.
        assertTrue(waitFor(() -> list.getChildCount() == 4));
        return screen;
    }

    private View row(String name) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    /**
     * Registers a viewer activity for ACTION_VIEW on the given scheme, so that a started view
     * intent with that scheme resolves.
     */
    private void addViewer(String scheme) {
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.Viewer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, view);
    }

    @Test
    public void aFileContentDownloadsAfterThePermissionAndThenOpensFromItsReference() throws Exception {
        addViewer("content");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DidatticaActivity screen = open(DidatticaActivity.newIntent(host));

        row("Esercizi di algebra").performClick();
        // The storage permission is not granted yet, so the first tap asks for it instead of
        // downloading.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting the permission and delivering the result by hand is what makes the screen start
        // the download service run on the next line.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Robolectric.buildIntentService(DownloadDidatticaAttachmentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();

        String done = screen.getString(R.string.snackbar_download_completed, "algebra.txt");
        assertTrue(waitFor(() -> texts(screen.getWindow().getDecorView()).contains(done)));
        // The reference is keyed by contentId 901; its file must hold the text the test expects.
        File file = FileReference.getFile(901, FileReference.Type.DIDATTICA);
        assertEquals("Pagina 112", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        row("Esercizi di algebra").performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(app.getPackageName() + ".fileprovider", opened.getData().getAuthority());
        // A second tap opens the stored file through the file provider and starts no new download.
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void aNotificationOpensTheMaterialWhereALinkOpensAndATextShows() {
        addViewer("https");
        Bundle push = new Bundle();
        push.putString("action", "ADD");
        push.putString("type", "64");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The notification is built from a push bundle, and the screen must still open the same
        // teacher and folder as the plain intent does.
        DidatticaActivity screen = open(DidatticaActivity.newIntentForNotification(host, new Notification(push)));

        row("Video sulle frazioni").performClick();
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // The link content starts a view intent for its own URL, which resolves through the https
        // viewer registered above.
        assertEquals("https://video.example/frazioni", shadowOf(screen).getNextStartedActivity().getDataString());

        row("Indicazioni per la verifica").performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A text content shows its text in a dialog, and the dialog's texts are printed in the
        // failure message.
        assertTrue(texts(dialog).toString(), texts(dialog).contains("Ripassare i capitoli 4 e 5."));
    }
}
