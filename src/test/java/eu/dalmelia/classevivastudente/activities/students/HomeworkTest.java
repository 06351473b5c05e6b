/*
 * Robolectric tests of the homework detail screen, reached the way a user gets there. The setup
 * signs in, picks the homework item from DidatticaActivity's menu, opens HomeworkActivity from the
 * recorded intent and taps its single row. Each test acts through the detail's data binding, then
 * reads the rule's live server state to confirm what arrived there. The checks cover the cleared
 * unread flag, a text answer, an uploaded file and the size limit, and the teacher's file
 * download. Upload and download services that the screen starts are only recorded, so the tests
 * run them by hand with buildIntentService.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static eu.dalmelia.classevivastudente.activities.students.Screens.texts;
import static eu.dalmelia.classevivastudente.activities.students.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.databinding.ActivityHomeworkDetailBinding;
import eu.dalmelia.classevivastudente.services.DownloadHomeworkAttachmentService;
import eu.dalmelia.classevivastudente.services.UploadHomeworkResponseService;

@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /**
     * newMessages starts true and lastStudentMsg starts null, so the tests can see the screen
     * clear the one and fill the other. The single teacher file is what the download button
     * fetches.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("""
            {"accounts": [{"uid": "S1234567X", "pass": "studente1", "identities": ["S1234567X"]}],
             "students": {"S1234567X": {"homeworks": [
               {"evtId": 1001, "evtCode": "DC", "teacherId": 202, "teacherName": "VERDI LAURA", "homeworkDesc": "Analisi del testo",
                "internalFileName": null, "homeworkDone": false, "expiryDate": "@today+5", "subjectId": 12, "subjectDesc": "ITALIANO",
                "lastStudentMsg": null, "lastTeacherMsg": "Consegnate entro venerdì.", "newMessages": true,
                "teacherFiles": [{"fileId": 1, "fileName": "traccia.txt", "attachNum": 1, "note": "Traccia", "_data": "VHJhY2NpYQ=="}]}
             ]}}}
            """);

    private final Application app = RuntimeEnvironment.getApplication();
    private HomeworkDetailActivity detail;
    private ActivityHomeworkDetailBinding binding;

    /**
     * The homework is read from the server's current state on every call, so it reflects requests
     * the screen has already sent.
     */
    private JsonObject serverHomework() {
        return school.server().state().getAsJsonObject("students").getAsJsonObject("S1234567X")
                .getAsJsonArray("homeworks").get(0).getAsJsonObject();
    }

    /** Opens the homework list from the teaching material's menu and taps the homework, as Android would. */
    @Before
    public void openHomework() {
        Screens.signIn("S1234567X", "studente1");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The plain host activity only supplies the context that newIntent takes.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<DidatticaActivity> material = Robolectric.buildActivity(DidatticaActivity.class, DidatticaActivity.newIntent(host)).setup();
        // The menu handler starts HomeworkActivity. Robolectric records that start without
        // launching it, so the recorded intent is replayed to build the list.
        shadowOf(material.get()).clickMenuItem(R.id.action_compiti);
        // The material screen is paused and stopped as Android would do once the list covers it;
        // the list is treated the same way before the detail opens.
        material.pause().stop();
        ActivityController<HomeworkActivity> list = Robolectric.buildActivity(HomeworkActivity.class, shadowOf(material.get()).getNextStartedActivity()).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        // The single seeded homework gives exactly one row once the list's fetch answers.
        assertTrue(waitFor(() -> rows.getChildCount() == 1));
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(list.get()).getNextStartedActivity();
        list.pause().stop();
        detail = Robolectric.buildActivity(HomeworkDetailActivity.class, started).setup().get();
        // The content view's first child is the root that the activity inflated with data binding.
        // getBinding therefore returns the activity's own binding, and the tests drive its views
        // directly.
        binding = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Attaches a file through the upload choice dialog and the file picker. */
    private void attach(File file) {
        binding.attach.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        ListView choices = listView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The first entry of the choice dialog is taken. The test expects it to start a chooser
        // for a result.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The picked file comes back as a content URI from the app's FileProvider, under the
        // authority package name + ".fileprovider", the way a real picker returns a file rather
        // than a path.
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file)));
    }

    /**
     * Depth-first search that returns the first ListView found, or null when there is none. In
     * attach, a null result makes performItemClick throw.
     */
    private static ListView listView(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private boolean shows(String text) {
        return texts(detail.getWindow().getDecorView()).contains(text);
    }

    private static boolean dialogShows(String text) {
        // The method returns false while no dialog has been shown, so waitFor keeps polling
        // instead of throwing.
        return ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void openingAHomeworkMarksTheTeachersMessageRead() {
        assertTrue(shows("Analisi del testo"));
        assertTrue(shows("Consegnate entro venerdì."));
        // The server clears the flag after the screen opens, not at once, so the test polls for
        // it.
        assertTrue(waitFor(() -> !serverHomework().get("newMessages").getAsBoolean()));
    }

    @Test
    public void aTextAnswerAndASmallFileReachTheServerAndShow() throws Exception {
        binding.text.setText("Ecco la mia analisi");
        binding.send.performClick();
        assertTrue(waitFor(() -> dialogShows(detail.getString(R.string.dialog_message_sent_msg))));
        assertEquals("Ecco la mia analisi", serverHomework().get("lastStudentMsg").getAsString());
        // After the answer is sent, the text box keeps it rather than being cleared.
        assertEquals("Ecco la mia analisi", binding.text.getText().toString());

        File answer = new File(app.getFilesDir(), "analisi.txt");
        Files.write(answer.toPath(), "Montale, Meriggiare pallido e assorto".getBytes(StandardCharsets.UTF_8));
        attach(answer);
        // Picking the file queues the upload service. Running that service sends the file.
        Robolectric.buildIntentService(UploadHomeworkResponseService.class, shadowOf(app).getNextStartedService()).create().handleIntent();

        // Once the upload is done, the screen shows compitoCaricato in place of the attach button.
        assertTrue(waitFor(() -> binding.compitoCaricato.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, binding.attach.getVisibility());
        JsonObject upload = serverHomework().getAsJsonArray("_uploads").get(0).getAsJsonObject();
        assertEquals("analisi.txt", upload.get("filename").getAsString());
        // The server stores the upload's bytes as Base64 text. The MIME decoder also accepts an
        // encoding wrapped over several lines.
        assertEquals("Montale, Meriggiare pallido e assorto",
                new String(Base64.getMimeDecoder().decode(upload.get("_data").getAsString()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFileOver2MbIsRefused() throws Exception {
        File big = new File(app.getFilesDir(), "video.mp4");
        // The file is 2048 * 1024 + 1 = 2,097,153 bytes, one byte over 2 MiB (2,097,152).
        Files.write(big.toPath(), new byte[2048 * 1024 + 1]);
        attach(big);

        assertTrue(waitFor(() -> dialogShows(detail.getString(R.string.lbl_upload_file_failed))));
        // No queued service and no "_uploads" key show that the refusal happens in the screen,
        // before any upload starts.
        assertNull(shadowOf(app).peekNextStartedService());
        assertFalse(serverHomework().has("_uploads"));
    }

    @Test
    public void theTeachersFileDownloads() throws Exception {
        binding.download.performClick();
        // The download button queues the attachment service, which is run here by hand.
        Robolectric.buildIntentService(DownloadHomeworkAttachmentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();

        assertTrue(waitFor(() -> shows(detail.getString(R.string.snackbar_download_completed, "traccia.txt"))));
        // External storage is not mounted here, so the file goes to the app's files folder.
        File file = new File(app.getFilesDir(), "traccia.txt");
        assertEquals("Traccia", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
