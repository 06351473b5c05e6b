/*
 * Drives the personal timetable under Robolectric: a test opens the week, taps an hour slot so the
 * week starts the editor, fills or changes the editor's form and confirms, then comes back to the
 * week and taps the slot again to learn whether it now starts an insert (free) or an edit (taken).
 * The week field is set only by openWeek, so the tap helpers need it called first.
 * tapAfterReturn's pause and resume makes the week reload before that second tap. Results are also
 * checked straight in the DBFlow Event table.
 */
package eu.dalmelia.classevivastudente.activities.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.jalvefen.Session;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ActivityAddTimetableBinding;
import eu.dalmelia.classevivastudente.models.Event;
import eu.dalmelia.classevivastudente.models.students.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** J32: the personal timetable, a week of the user's own events, and its editor. */
@RunWith(RobolectricTestRunner.class)
public class OrarioActivityTest {

    /**
     * Serves as identity and user name of the signed-in user, and as the user that saved events
     * must carry: the first test checks it and the third sets it by hand.
     */
    private static final String IDENTITY = "S1234567X";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until openWeek builds it; every later tap goes to this same instance, before and after
     * the editor runs.
     */
    private ActivityController<OrarioActivity> week;

    @Before
    public void signIn() {
        User user = new User.Builder().identity(IDENTITY).username(IDENTITY).password("studente1").lastLogin(new Date()).build();
        user.setLastLoginChoice();
        user.save();
    }

    @Test
    public void tappingAnEmptySlotAddsAnEventThere() {
        openWeek();
        Intent insert = tap(2, 10);
        // A free slot starts the editor with ACTION_INSERT; a taken one starts it with ACTION_EDIT
        // and the event in the BUNDLE_EVENT extra.
        assertEquals(Intent.ACTION_INSERT, insert.getAction());

        AggiungiOrarioActivity editor = Robolectric.buildActivity(AggiungiOrarioActivity.class, insert).setup().get();
        ActivityAddTimetableBinding form = form(editor);
        // Start and end come from the tapped slot: hour 10 gives 10:00 to 11:00.
        assertEquals("10:00", form.textStart.getText().toString());
        assertEquals("11:00", form.textEnd.getText().toString());
        form.editText.setText("Matematica");
        shadowOf(editor).clickMenuItem(R.id.action_confirm);
        assertTrue(editor.isFinishing());

        Intent edit = tapAfterReturn(2, 10);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("Matematica", edit.<Event>getParcelableExtra("BUNDLE_EVENT").getTitle());
        assertEquals(IDENTITY, SQLite.select().from(Event.class).querySingle().getUser());
    }

    @Test
    public void aDayPickedInTheDatePickerMovesTheNewEventThere() {
        openWeek();
        AggiungiOrarioActivity editor = Robolectric.buildActivity(AggiungiOrarioActivity.class, tap(2, 10)).setup().get();

        // The picker listener is called directly, with no dialog shown; the month is zero-based,
        // hence Calendar.JUNE.
        editor.onDateSet(null, 2019, Calendar.JUNE, 27);
        form(editor).editText.setText("Matematica");
        shadowOf(editor).clickMenuItem(R.id.action_confirm);

        // The test relies on the day passed to onDateSet being shown in column 3, one right of
        // column 2, where the third test's saved event lies; the event moves and its old slot is
        // free again.
        assertEquals(Intent.ACTION_EDIT, tapAfterReturn(3, 10).getAction());
        assertEquals(Intent.ACTION_INSERT, tap(2, 10).getAction());
    }

    @Test
    public void editingAndDeletingAnEventChangeTheWeek() {
        Calendar start = Calendar.getInstance();
        start.set(2019, Calendar.JUNE, 26, 10, 0, 0);
        Event saved = new Event();
        saved.setTitle("Matematica");
        saved.setStartTime(start.getTime());
        start.add(Calendar.HOUR_OF_DAY, 1);
        saved.setEndTime(start.getTime());
        saved.setColor(app.getResources().getColor(R.color.md_red_800));
        saved.setUser(IDENTITY);
        saved.save();
        openWeek();

        AggiungiOrarioActivity editor = Robolectric.buildActivity(AggiungiOrarioActivity.class, tap(2, 10)).setup().get();
        form(editor).editText.setText("Fisica");
        // The click shows the DIALOG_PICK_COLORS fragment; idling lets its transaction run so the
        // fragment and its grid exist before the lookup.
        form(editor).colorContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView colors = find(dialog(editor, "DIALOG_PICK_COLORS").getWindow().getDecorView(), GridView.class);
        // Position and id 3 pick the fourth colour of the grid, which the assertion below expects
        // to be md_light_blue_500.
        colors.performItemClick(colors.getChildAt(3), 3, 3);
        shadowOf(editor).clickMenuItem(R.id.action_confirm);

        Event edited = tapAfterReturn(2, 10).getParcelableExtra("BUNDLE_EVENT");
        assertEquals("Fisica", edited.getTitle());
        assertEquals(app.getResources().getColor(R.color.md_light_blue_500), edited.getColor());

        editor = Robolectric.buildActivity(AggiungiOrarioActivity.class, tap(2, 10)).setup().get();
        // Delete only asks first, through DIALOG_DELETE; idling shows it, and its positive button
        // removes the event and finishes the editor.
        shadowOf(editor).clickMenuItem(R.id.action_delete);
        shadowOf(Looper.getMainLooper()).idle();
        dialog(editor, "DIALOG_DELETE").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(editor.isFinishing());

        assertEquals(Intent.ACTION_INSERT, tapAfterReturn(2, 10).getAction());
        assertEquals(0, SQLite.select().from(Event.class).queryList().size());
    }

    @Test
    public void anEventWithoutTitleIsNotSaved() {
        openWeek();
        AggiungiOrarioActivity editor = Robolectric.buildActivity(AggiungiOrarioActivity.class, tap(0, 9)).setup().get();

        // Confirming with no title must keep the editor open, set the required-field error on the
        // title and save nothing.
        shadowOf(editor).clickMenuItem(R.id.action_confirm);

        assertFalse(editor.isFinishing());
        assertEquals(app.getString(R.string.error_field_required), form(editor).editText.getError().toString());
        assertEquals(0, SQLite.select().from(Event.class).queryList().size());
    }

    private void openWeek() {
        // The wait lets the events the week loads off the main thread reach the view before the
        // first tap.
        week = Robolectric.buildActivity(OrarioActivity.class, new Intent(app, OrarioActivity.class)).setup();
        awaitMainLooperPost();
    }

    /** Taps the middle of the given hour in the given day column (0 = first day shown) and returns what it starts. */
    private Intent tap(int day, int hour) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // not a double tap
        View view = week.get().findViewById(R.id.weekView);
        float density = view.getResources().getDisplayMetrics().density;
        // The week view is taken to have a 32 dp header on top and a 40 dp hour column on the
        // left, the rest split into 7 day columns and 24 hour rows.
        float header = 32 * density, times = 40 * density;
        // For a 1000 by 2000 px view at density 2: times is 80, a column (1000 - 80) / 7 ≈ 131.4,
        // so day 2 gives x ≈ 80 + 2.5 × 131.4 ≈ 408.6; likewise header 64, row 80.7, hour 10 gives
        // y ≈ 911.
        float x = times + (day + 0.5f) * (view.getWidth() - times) / 7;
        float y = header + (hour + 0.5f) * (view.getHeight() - header) / 24;
        long now = SystemClock.uptimeMillis();
        // Down and up at one point 50 ms apart make a single short tap with no move.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The intent returned is removed from Robolectric's record, so a later tap cannot read it
        // again.
        Intent started = shadowOf(week.get()).getNextStartedActivity();
        assertNotNull("the tap started nothing", started);
        return started;
    }

    /** Comes back to the week, which reloads its events from a background thread, and taps it. */
    private Intent tapAfterReturn(int day, int hour) {
        week.pause().resume();
        awaitMainLooperPost();
        return tap(day, hour);
    }

    /** OrarioActivity.onResume asks the week view to reload from a new thread, which posts to the main looper. */
    private static void awaitMainLooperPost() {
        // Polls every 10 ms, for at most 3 s, while the main looper has nothing queued.
        long end = System.currentTimeMillis() + 3000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what was posted. If nothing came within 3 s the helper still returns without
        // failing, and the next tap meets the week as it was.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityAddTimetableBinding form(AggiungiOrarioActivity editor) {
        // The content frame's first child is the root the editor inflated through data binding;
        // getBinding returns the binding attached to it.
        return DataBindingUtil.getBinding(((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static AlertDialog dialog(AggiungiOrarioActivity editor, String tag) {
        return (AlertDialog) ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static <V extends View> V find(View view, Class<V> type) {
        return Session.find(view, type);
    }
}
