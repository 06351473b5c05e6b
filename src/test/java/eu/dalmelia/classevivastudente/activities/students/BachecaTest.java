/*
 * Robolectric tests of the noticeboard list and detail screens against server data seeded for two
 * student accounts. openList signs the first student in and waits until the trip item is listed;
 * openItem clicks a row, takes the intent the list started and builds the detail activity from it,
 * mirroring navigation by hand. Outcomes are checked both on screen and in the server's JSON
 * state, where replies land under _reply, uploads under _uploads and read flags in readStatus.
 * Services that the screens start are run explicitly with buildIntentService and handleIntent,
 * because Robolectric only records started services, and stored attachments are counted with
 * DBFlow queries.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import androidx.fragment.app.DialogFragment;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.databinding.ActivityBachecaDetailBinding;
import eu.dalmelia.classevivastudente.models.students.FileReference;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Attachment;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Attachment_Table;
import eu.dalmelia.classevivastudente.services.DownloadBachecaAttachmentService;
import eu.dalmelia.classevivastudente.services.UploadBachecaResponseService;

@RunWith(RobolectricTestRunner.class)
public class BachecaTest {

    private static final String TRIP = "Uscita didattica al museo";
    private static final String TIMETABLE = "Orario delle lezioni";

    /**
     * For the first student, 701 is unread, needs a join, a reply and a file, and has one
     * attachment whose _data is the download body; 702 is read, needs only a reply and has two
     * attachments; 703 lies outside its validity. The second account has one item, 801, with one
     * attachment.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("""
            {"accounts": [{"uid": "S1234567X", "pass": "studente1", "identities": ["S1234567X"]},
                          {"uid": "S7654321Y", "pass": "studente2", "identities": ["S7654321Y"]}],
             "students": {"S7654321Y": {"noticeboard": [
               {"pubId": 801, "pubDT": "@today-1T10:00:00+0100", "readStatus": false, "evtCode": "CF",
                "cntValidFrom": "@today-1", "cntValidTo": "@today+30", "cntValidInRange": true, "cntStatus": "active",
                "cntTitle": "Assemblea di classe", "cntCategory": "Circolari", "cntHasChanged": false,
                "cntHasAttach": true, "needJoin": false, "needReply": false, "needFile": false,
                "attachments": [{"fileName": "assemblea.txt", "attachNum": 1}]}]},
              "S1234567X": {"noticeboard": [
               {"pubId": 701, "pubDT": "@today-2T10:00:00+0100", "readStatus": false, "evtCode": "CF",
                "cntValidFrom": "@today-2", "cntValidTo": "@today+30", "cntValidInRange": true, "cntStatus": "active",
                "cntTitle": "Uscita didattica al museo", "cntCategory": "Circolari", "cntHasChanged": false,
                "cntHasAttach": true, "needJoin": true, "needReply": true, "needFile": true,
                "attachments": [{"fileName": "circolare45.txt", "attachNum": 1, "_data": "Q2lyY29sYXJlIG4uIDQ1"}],
                "_text": "Si parte alle 8:30 dal cortile."},
               {"pubId": 702, "pubDT": "@today-5T09:00:00+0100", "readStatus": true, "evtCode": "CF",
                "cntValidFrom": "@today-5", "cntValidTo": "@today+30", "cntValidInRange": true, "cntStatus": "active",
                "cntTitle": "Orario delle lezioni", "cntCategory": "Avvisi", "cntHasChanged": false,
                "cntHasAttach": true, "needJoin": false, "needReply": true, "needFile": false,
                "attachments": [{"fileName": "orario-3A.txt", "attachNum": 1}, {"fileName": "orario-3B.txt", "attachNum": 2}],
                "_text": "Il nuovo orario vale da lunedì."},
               {"pubId": 703, "pubDT": "@today-90T09:00:00+0100", "readStatus": true, "evtCode": "CF",
                "cntValidFrom": "@today-90", "cntValidTo": "@today-60", "cntValidInRange": false, "cntStatus": "active",
                "cntTitle": "Gita dello scorso trimestre", "cntCategory": "Circolari", "cntHasChanged": false,
                "cntHasAttach": false, "needJoin": false, "needReply": false, "needFile": false, "attachments": []}
             ]}}}
            """);

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<BachecaActivity> list;

    @Before
    public void openList() {
        Screens.signIn("S1234567X", "studente1");
        list = Robolectric.buildActivity(BachecaActivity.class).setup();
        // Waiting for the trip row makes sure the first load has finished before any test body
        // runs; 703 stays hidden because the validity filter starts on.
        assertTrue(Screens.waitFor(() -> rowTexts().contains(TRIP)));
    }

    private RecyclerView recycler() {
        return list.get().findViewById(R.id.recycler_view);
    }

    private java.util.List<String> rowTexts() {
        return Screens.texts(recycler());
    }

    /**
     * Only the RecyclerView's attached children are searched, so a row scrolled off screen is not
     * found; the error then lists the visible texts.
     */
    private View row(String title) {
        for (int i = 0; i < recycler().getChildCount(); i++)
            if (Screens.texts(recycler().getChildAt(i)).contains(title)) return recycler().getChildAt(i);
        throw new AssertionError("no row " + title + " in " + rowTexts());
    }

    /**
     * Always looks in the first student's noticeboard; an unknown pubId throws an AssertionError
     * rather than returning null.
     */
    private JsonObject serverItem(int pubId) {
        for (var item : school.server().state().getAsJsonObject("students").getAsJsonObject("S1234567X")
                .getAsJsonArray("noticeboard"))
            if (item.getAsJsonObject().get("pubId").getAsInt() == pubId) return item.getAsJsonObject();
        throw new AssertionError("no item " + pubId);
    }

    /** Taps the row and opens the detail screen with the intent the list started, as Android would. */
    private ActivityController<BachecaDetailActivity> openItem(String title) {
        // The default expected text is 701's _text, so this overload suits only the trip item.
        return openItem(title, "Si parte alle 8:30 dal cortile.");
    }

    private ActivityController<BachecaDetailActivity> openItem(String title, String text) {
        row(title).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list.get()).getNextStartedActivityForResult();
        // The list is paused and stopped as if the detail covered it; tests that go back call
        // restart, start and resume on it.
        list.pause().stop();
        ActivityController<BachecaDetailActivity> detail = Robolectric.buildActivity(BachecaDetailActivity.class, started.intent).setup();
        // Waits until the body text appears, because the detail screen shows it only after loading
        // it.
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.get().getWindow().getDecorView()).contains(text)));
        return detail;
    }

    private static ActivityBachecaDetailBinding binding(Activity detail) {
        // The layout root is the first child of android.R.id.content, and DataBindingUtil returns
        // the binding attached to that view.
        return DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static boolean shows(Activity activity, String text) {
        return Screens.texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void searchNarrowsTheList() {
        assertTrue(rowTexts().contains(TIMETABLE));

        SearchView search = (SearchView) shadowOf(list.get()).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // "museo" occurs only in the trip title, so the timetable row must disappear while the
        // trip row stays.
        search.setQuery("museo", false);

        assertTrue(Screens.waitFor(() -> !rowTexts().contains(TIMETABLE)));
        assertTrue(rowTexts().contains(TRIP));
    }

    @Test
    public void theFilterSwitchHidesItemsOutOfTheirValidity() {
        // The item whose validity ended (cntValidInRange false) is hidden while the filter switch
        // is on; unchecking it brings the item back.
        assertFalse(rowTexts().contains("Gita dello scorso trimestre"));

        ((CompoundButton) list.get().findViewById(R.id.filterBacheca)).setChecked(false);

        assertTrue(Screens.waitFor(() -> rowTexts().contains("Gita dello scorso trimestre")));
        assertTrue(rowTexts().contains(TRIP));
    }

    @Test
    public void openingAnUnreadItemMarksItReadOnTheServerAndInTheList() {
        ImageView icon = row(TRIP).findViewById(R.id.icon);
        // The red unread icon is expected before opening; afterwards the server's readStatus is
        // already true when the detail's text shows.
        assertEquals(R.drawable.ic_markunread_red_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());

        ActivityController<BachecaDetailActivity> detail = openItem(TRIP);
        assertTrue(serverItem(701).get("readStatus").getAsBoolean());

        detail.get().onBackPressed();
        ShadowActivity shadow = shadowOf(detail.get());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The detail's result is delivered to the list by hand, and restarting the list reloads
        // it, which swaps the icon to the green drafts drawable.
        shadowOf(list.get()).receiveResult(new Intent(app, BachecaDetailActivity.class), shadow.getResultCode(), shadow.getResultIntent());
        list.restart().start().resume();

        assertTrue(Screens.waitFor(() -> {
            ImageView shown = row(TRIP).findViewById(R.id.icon);
            return shadowOf(shown.getDrawable()).getCreatedFromResId() == R.drawable.ic_drafts_marked_green_24dp;
        }));
    }

    @Test
    public void anotherAccountsNoticeboardLeavesTheseAttachmentsStored() {
        // Both of 702's attachments are stored for the first account; opening the second account's
        // list stores 801's one, and 702's count stays at 2.
        assertTrue(Screens.waitFor(() -> storedAttachments(702) == 2));

        Screens.signIn("S7654321Y", "studente2");
        Robolectric.buildActivity(BachecaActivity.class).setup();

        assertTrue(Screens.waitFor(() -> storedAttachments(801) == 1));
        assertEquals(2, storedAttachments(702));
    }

    private static int storedAttachments(int pubId) {
        // Counts DBFlow Attachment rows with the given publication id across all accounts.
        return SQLite.select().from(Attachment.class).where(Attachment_Table.mPubId.eq(pubId)).queryList().size();
    }

    @Test
    public void joiningAndATextReplyReachTheServerAndShow() {
        BachecaDetailActivity detail = openItem(TRIP).get();
        ActivityBachecaDetailBinding binding = binding(detail);
        // 701 needs a join, so the join button shows; after a click unjoin replaces it and the
        // server records replJoin.
        assertEquals(View.VISIBLE, binding.join.getVisibility());

        binding.join.performClick();
        assertTrue(Screens.waitFor(() -> binding.unjoin.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, binding.join.getVisibility());
        assertTrue(serverItem(701).getAsJsonObject("_reply").get("replJoin").getAsBoolean());

        // A text reply shows the sent dialog, stores replText and leaves replJoin true, so the
        // reply does not undo the join.
        binding.text.setText("Ci sarò");
        binding.send.performClick();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && detail.getString(R.string.dialog_message_sent_msg).equals(
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        assertEquals("Ci sarò", serverItem(701).getAsJsonObject("_reply").get("replText").getAsString());
        assertTrue(serverItem(701).getAsJsonObject("_reply").get("replJoin").getAsBoolean());

        // An item that asks a reply and no join takes the reply too.
        list.restart().start().resume();
        ActivityBachecaDetailBinding other = binding(openItem(TIMETABLE, "Il nuovo orario vale da lunedì.").get());
        other.text.setText("Letto");
        other.send.performClick();
        // Waiting until replText is a JSON primitive means the reply has reached the server.
        assertTrue(Screens.waitFor(() -> serverItem(702).getAsJsonObject("_reply").get("replText").isJsonPrimitive()));
        assertEquals("Letto", serverItem(702).getAsJsonObject("_reply").get("replText").getAsString());
    }

    @Test
    public void aFileReplyUploadsTheChosenFile() throws Exception {
        // The storage permission is granted before the detail opens; the chosen file lives in the
        // app's cache directory and is returned from the chooser as a file URI.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BachecaDetailActivity detail = openItem(TRIP).get();
        File chosen = new File(app.getCacheDir(), "adesione.txt");
        Files.write(chosen.toPath(), "Firmato dai genitori".getBytes(StandardCharsets.UTF_8));

        binding(detail).attach.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        // The upload service is built from the intent the detail started and is run on the spot,
        // because Robolectric only records started services.
        Robolectric.buildIntentService(UploadBachecaResponseService.class, shadowOf(app).getNextStartedService()).create().handleIntent();

        assertTrue(Screens.waitFor(() -> shows(detail, detail.getString(R.string.snackbar_upload_completed, "adesione.txt"))));
        JsonObject upload = serverItem(701).getAsJsonArray("_uploads").get(0).getAsJsonObject();
        assertEquals("adesione.txt", upload.get("filename").getAsString());
        assertEquals("Firmato dai genitori",
                new String(Base64.getMimeDecoder().decode(upload.get("_data").getAsString()), StandardCharsets.UTF_8));
    }

    @Test
    public void anAttachmentDownloadsToTheNamedFileAndIsThenOpened() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A viewer for ACTION_VIEW with the content scheme gives the opening intent an activity to
        // resolve to once the file exists.
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.Viewer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("content");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, view);
        BachecaDetailActivity detail = openItem(TRIP).get();

        binding(detail).download.performClick();
        Robolectric.buildIntentService(DownloadBachecaAttachmentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();

        assertTrue(Screens.waitFor(() -> shows(detail, detail.getString(R.string.snackbar_download_completed, "circolare45.txt"))));
        // The downloaded file takes the attachment's fileName and holds the text decoded from the
        // seeded _data.
        File file = FileReference.getFile(701, 1, FileReference.Type.BACHECA);
        assertEquals("circolare45.txt", file.getName());
        assertEquals("Circolare n. 45", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // Now referenced: the attachment opens from its file, with no new download.
        binding(detail).download.performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(app.getPackageName() + ".fileprovider", opened.getData().getAuthority());
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void aDownloadThatFailsSaysSo() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BachecaDetailActivity detail = openItem(TRIP).get();

        binding(detail).download.performClick();
        // Stopping the server after the click but before the service runs makes the download fail,
        // and no file reference is stored.
        school.server().stop();
        Robolectric.buildIntentService(DownloadBachecaAttachmentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();

        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && detail.getString(R.string.dialog_download_attachment_failed_msg).equals(
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        assertNull(FileReference.getFile(701, 1, FileReference.Type.BACHECA));
    }

    @Test
    public void withSeveralAttachmentsThePickedOneIsDownloaded() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With two attachments the download button opens DIALOG_PICK_ATTACHMENT instead of
        // starting a download at once.
        BachecaDetailActivity detail = openItem(TIMETABLE, "Il nuovo orario vale da lunedì.").get();

        binding(detail).download.performClick();
        assertTrue(Screens.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("DIALOG_PICK_ATTACHMENT") != null));
        DialogFragment picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DIALOG_PICK_ATTACHMENT");
        ListView attachments = findList(picker.getDialog().getWindow().getDecorView());
        assertEquals("orario-3B.txt", Screens.texts(attachments.getChildAt(1)).get(0));
        // Clicking list position 1 starts the service with BUNDLE_POSITION 2, the same as
        // orario-3B's attachNum; the wait's result is not checked because the next line fails
        // anyway without a service.
        attachments.performItemClick(attachments.getChildAt(1), 1, 1);
        Screens.waitFor(() -> shadowOf(app).peekNextStartedService() != null);

        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadBachecaAttachmentService.class.getName(), download.getComponent().getClassName());
        assertEquals(2, download.getIntExtra("BUNDLE_POSITION", 0));
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        return null;
    }
}
