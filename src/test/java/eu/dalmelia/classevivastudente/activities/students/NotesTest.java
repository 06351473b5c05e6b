/*
 * Robolectric tests of the notes list against server data seeded with eight notes of four types.
 * The list shows each type under its header, newest first, and the order checks keep only chosen
 * texts with retainAll, which preserves the screen order. Opening the one unread note must mark it
 * read both on the server and in StudentDataStore, the local store the list reads. With no network
 * and the server stopped, the stored notes stay listed and the screen shows the no-connection
 * text.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.data.store.StudentDataStore;
import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.models.students.students.Note;

/**
 * The tall 1200dp screen lets more rows be laid out at once, since the order checks read the
 * recycler's views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class NotesTest {

    /**
     * The only unread note, 601 of type NTCL, which the tests also wait for to know the list has
     * loaded.
     */
    private static final String UNREAD = "Disturba durante la lezione.";

    /**
     * Note 605 has evtBegin and no evtDate, so the reload test can check that such a note is
     * placed by its begin date.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("""
            {"accounts": [{"uid": "S1234567X", "pass": "studente1", "identities": ["S1234567X"]}],
             "students": {"S1234567X": {"notes": {
               "NTCL": [{"evtId": 601, "evtText": "Disturba durante la lezione.", "evtDate": "@today-4",
                         "authorName": "ROSSI MARIO", "readStatus": false},
                        {"evtId": 603, "evtText": "Usa il telefono in classe.", "evtDate": "@today-1",
                         "authorName": "ROSSI MARIO", "readStatus": true}],
               "NTTE": [{"evtId": 602, "evtText": "Portare il libro di storia.", "evtDate": "@today-2",
                         "authorName": "VERDI LAURA", "readStatus": true},
                        {"evtId": 700, "evtText": "Portare la calcolatrice.", "evtDate": "@today",
                         "authorName": "VERDI LAURA", "readStatus": true},
                        {"evtId": 701, "evtText": "Portare il vocabolario.", "evtDate": "@today-3",
                         "authorName": "VERDI LAURA", "readStatus": true}],
               "NTWN": [{"evtId": 702, "evtText": "Ritardi ripetuti.", "evtDate": "@today-6",
                         "authorName": "NERI ANNA", "readStatus": true}],
               "NTST": [{"evtId": 703, "evtText": "Sospensione di tre giorni.", "evtDate": "@today-5",
                         "authorName": "NERI ANNA", "readStatus": true},
                        {"evtId": 605, "evtText": "Sospensione di un giorno.", "evtBegin": "@today-6",
                         "authorName": "NERI ANNA", "readStatus": true}]
             }}}}
            """);

    private ActivityController<NoteActivity> list;

    @Before
    public void openList() {
        Screens.signIn("S1234567X", "studente1");
        list = Robolectric.buildActivity(NoteActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.texts(recycler()).contains(UNREAD)));
    }

    private RecyclerView recycler() {
        return list.get().findViewById(R.id.recycler_view);
    }

    @Test
    public void notesAreGroupedByTypeNewestFirst() {
        List<String> shown = new ArrayList<>(Screens.texts(recycler()));
        // Only two headers and three notes are kept; annotazioni (NTTE) must come before
        // disciplinari (NTCL), and 603 (one day old) before 601 (four days old).
        shown.retainAll(List.of(list.get().getString(R.string.lbl_annotazioni), list.get().getString(R.string.lbl_note_disciplinari),
                "Portare il libro di storia.", "Usa il telefono in classe.", UNREAD));

        assertEquals(List.of(list.get().getString(R.string.lbl_annotazioni), "Portare il libro di storia.",
                list.get().getString(R.string.lbl_note_disciplinari), "Usa il telefono in classe.", UNREAD), shown);
    }

    @Test
    public void aReloadKeepsEachTypeUnderItsHeaderAndANoteWithoutDateByItsBegin() {
        // Once the store holds all eight notes, pause and resume reload the list, and the
        // half-second wait gives the reload time to lay out rows; that wait's result is ignored on
        // purpose.
        assertTrue(Screens.waitFor(() -> new StudentDataStore().getNotes().size() == 8));
        list.pause().resume();
        long laidOut = System.currentTimeMillis() + 500;
        Screens.waitFor(() -> System.currentTimeMillis() > laidOut);

        // Expected order: NTTE 700 (today), 602 (two days ago), 701 (three days ago); NTCL 603,
        // 601; NTWN 702; NTST 703 (five days ago), then 605 by its begin six days ago.
        String[] order = {list.get().getString(R.string.lbl_annotazioni), "Portare la calcolatrice.", "Portare il libro di storia.",
                "Portare il vocabolario.", list.get().getString(R.string.lbl_note_disciplinari), "Usa il telefono in classe.", UNREAD,
                list.get().getString(R.string.lbl_richiami), "Ritardi ripetuti.", list.get().getString(R.string.lbl_sanzioni_disciplinari),
                "Sospensione di tre giorni.", "Sospensione di un giorno."};
        List<String> shown = new ArrayList<>(Screens.texts(recycler()));
        shown.retainAll(List.of(order));
        assertEquals(List.of(order), shown);
    }

    @Test
    public void openingAnUnreadNoteMarksItReadOnTheServerAndInTheList() {
        for (int i = 0; i < recycler().getChildCount(); i++)
            if (Screens.texts(recycler().getChildAt(i)).contains(UNREAD)) recycler().getChildAt(i).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list.get()).getNextStartedActivityForResult();
        list.pause().stop();

        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, started.intent).setup().get();
        // NTCL[0] on the server is 601, the note just opened, so its readStatus flips there first.
        assertTrue(Screens.waitFor(() -> school.server().state().getAsJsonObject("students").getAsJsonObject("S1234567X")
                .getAsJsonObject("notes").getAsJsonArray("NTCL").get(0).getAsJsonObject().get("readStatus").getAsBoolean()));
        detail.onBackPressed();
        assertTrue(Screens.waitFor(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK));

        // The detail's result is passed back by hand, and restarting the list reloads it; the note
        // must then be stored as read and still be listed.
        shadowOf(list.get()).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        list.restart().start().resume();
        assertTrue(Screens.waitFor(() -> {
            for (Note note : new StudentDataStore().getNotes())
                if (note.getId() == 601) return note.isStatus();
            return false;
        }));
        assertTrue(Screens.texts(recycler()).contains(UNREAD));
        assertEquals(View.GONE, list.get().findViewById(R.id.no_notes).getVisibility());
    }

    @Test
    public void offlineTheStoredNotesStayAndTheScreenSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) list.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network and a stopped server make the reload triggered by pause and resume
        // fail, so the stored notes are all the list can show.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        school.server().stop();

        list.pause().resume();

        String offline = list.get().getString(R.string.snackbar_no_internet_connection);
        assertTrue(Screens.waitFor(() -> Screens.texts(list.get().getWindow().getDecorView()).contains(offline)));
        assertTrue(Screens.texts(recycler()).contains(UNREAD));
        assertEquals(View.VISIBLE, recycler().getVisibility());
    }
}
