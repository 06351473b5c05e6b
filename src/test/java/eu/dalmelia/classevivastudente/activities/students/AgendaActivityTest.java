/*
 * Opens AgendaActivity the way a push notification would, then checks its day-grouped event list,
 * where it starts scrolled, and its search. The fake server holds 23 agenda events whose day
 * tokens, such as @today+3, count from the current day. The event coded AGCR is the one the screen
 * leaves out.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static eu.dalmelia.classevivastudente.activities.students.Screens.texts;
import static eu.dalmelia.classevivastudente.activities.students.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.models.students.Notification;

@RunWith(RobolectricTestRunner.class)
public class AgendaActivityTest {

    /**
     * One account whose identity is the student holding the agenda below.
     */
    private static final String ACCOUNT = "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]}]";

    /**
     * Each event runs 09:00 to 10:00 on its day, is not full-day and has no subject.
     */
    private static String event(int id, String code, String day, String notes, String author) {
        return "{\"evtId\": " + id + ", \"evtCode\": \"" + code + "\", \"evtDatetimeBegin\": \"" + day + "T09:00:00+0000\", "
                + "\"evtDatetimeEnd\": \"" + day + "T10:00:00+0000\", \"isFullDay\": false, \"notes\": \"" + notes + "\", "
                + "\"authorName\": \"" + author + "\", \"classDesc\": \"3A\", \"subjectDesc\": null}";
    }

    /**
     * One event 100 days back, two today and ten on each side of today give 23 events on 22 days.
     * Leaving out the AGCR one leaves 22 events under 22 day headers, the 44 items the tests wait
     * for.
     */
    private static String data() {
        StringBuilder agenda = new StringBuilder(event(401, "AGNT", "@today-100", "Presentazione del corso", "ROSSI MARIO"));
        agenda.append(", ").append(event(402, "AGHW", "@today", "Esercizi di oggi", "VERDI LAURA"));
        agenda.append(", ").append(event(403, "AGCR", "@today", "Colloquio con i genitori", "ROSSI MARIO"));
        for (int i = 1; i <= 10; i++)
            agenda.append(", ").append(event(410 + i, "AGNT", "@today+" + i, "Verifica numero " + i, "ROSSI MARIO"))
                    .append(", ").append(event(420 + i, "AGNT", "@today-" + i, "Lettura numero " + i, "ROSSI MARIO"));
        return "{" + ACCOUNT + ", \"students\": {\"S1234567X\": {\"agenda\": [" + agenda + "]}}}";
    }

    @Rule
    public SchoolServerRule school = SchoolServerRule.withData(data());

    private AgendaActivity open() {
        Screens.signIn("S1234567X", "studente1");
        // A bare activity, used only as the context for newNotificationIntent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bundle carries the action and type keys that Notification is built from.
        Bundle push = new Bundle();
        push.putString("action", "ADD");
        push.putString("type", "8");
        Notification notification = new Notification(push);
        return Robolectric.buildActivity(AgendaActivity.class, AgendaActivity.newNotificationIntent(host, notification)).setup().get();
    }

    @Test
    public void agendaNotificationOpensEventsByDayScrolledToToday() {
        AgendaActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Builds today's header text in the same weekday, date and year format, to find it in the
        // first row.
        String today = DateUtils.formatDateTime(screen, new Date().getTime(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);

        // Headers and events of the 22 days of the school year, without the AGCR event.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 44 && list.getChildCount() > 0
                && texts(list.getChildAt(0)).contains(today)));
        // Today is at the top, so today's homework shows while the event ten days ahead is off
        // screen.
        assertTrue(texts(list).toString(), shows(list, "Esercizi di oggi"));
        assertFalse(texts(list).toString(), shows(list, "Colloquio con i genitori") || shows(list, "Verifica numero 10"));

        // Position 43 is the last of the 44 items, and the oldest event shows there, so the list
        // runs from later days to earlier ones.
        list.scrollToPosition(43);
        assertTrue(waitFor(() -> shows(list, "Presentazione del corso")));
    }

    @Test
    public void searchNarrowsTheAgenda() {
        AgendaActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 44));
        SearchView search = (SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.action_search).getActionView();

        // Only today's homework matches the query through its author, leaving its header and the
        // event: 2 items.
        search.setQuery("verdi", false);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(texts(list).toString(), shows(list, "Esercizi di oggi"));

        // A query that matches nothing shows the no_events view with the no-result text.
        search.setQuery("nessuno", false);
        TextView empty = screen.findViewById(R.id.no_events);
        assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(screen.getString(R.string.lbl_no_result), empty.getText().toString());
    }

    /**
     * Matches by substring in any text the view holds, so partial row texts count.
     */
    private static boolean shows(android.view.View view, String text) {
        return texts(view).stream().anyMatch(shown -> shown.contains(text));
    }
}
