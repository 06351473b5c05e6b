/*
 * Covers PlusActivity, a dated diary item of the signed-in user with an optional drawing that is
 * saved with DBFlow and shown on its day in the overview. openDay signs in and marks the school as
 * the partner register. It then hosts JalvefenFragment2 in a bare activity, moves it to the date
 * and waits for that day's child page to show its add row. The first test chains the for-result
 * screens PlusActivity and DrawActivity, handing each result back with returnTo before checking
 * the stored row and the day's list. The second test opens PlusActivity alone and checks that an
 * empty text is refused.
 */
package eu.dalmelia.classevivastudente.activities.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvefen.JalvefenFragment;
import app.jalvefen.JalvefenFragment2;
import app.jalvefen.Session;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.models.jalvefen.Plus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

/** J12: a personal diary item ("Plus") with a drawing, added from the overview. */
@RunWith(RobolectricTestRunner.class)
public class PlusTest {

    /**
     * One account and empty student lists, so the overview only holds what the test adds.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{"
            + "\"school\": {\"code\": \"SC01\", \"name\": \"Scuola\", \"diaries\": [{\"id_diario\": 2, \"nome_diario\": \"Diario\"}], \"contents\": []},"
            + "\"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]}],"
            + "\"students\": {\"S1234567X\": {\"grades\": [], \"notes\": {}, \"absences\": [], \"periods\": [], \"subjects\": [],"
            + "  \"lessons\": [], \"agenda\": []}}}");

    /**
     * Paused while PlusActivity is on top and resumed once its result is delivered.
     */
    private ActivityController<AppCompatActivity> host;
    private JalvefenFragment2 home;

    /** The overview of a partner-register school, on the day the date picker moved to. */
    private JalvefenFragment openDay(int year, int month, int day) {
        Session.signIn("S1234567X", "studente1", "SC01");
        AppPreferences.create(RuntimeEnvironment.getApplication()).saveRegisterType("SC01", RegisterType.INALPI);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        home = JalvefenFragment2.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // onDateSet takes a zero-based month, so month 11 is passed as 10.
        home.onDateSet(null, year, month - 1, day);
        // A one-slot array lets the lambda record the match, since a lambda cannot assign a local
        // variable.
        JalvefenFragment[] page = {null};
        assertTrue(Session.waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // A page counts only once its view exists, its list has the add row and its
                // BUNDLE_DATA date has the wanted day; Date.getDate compares the day of month
                // alone.
                if (f instanceof JalvefenFragment && f.getView() != null && row((JalvefenFragment) f, R.id.add_plus) != null
                        && ((java.util.Date) f.getArguments().getSerializable("BUNDLE_DATA")).getDate() == day) {
                    page[0] = (JalvefenFragment) f;
                }
            }
            return page[0] != null;
        }));
        return page[0];
    }

    /** The row of the page's list that holds a view with this id. */
    private static View row(JalvefenFragment page, int id) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        Session.texts(list);
        // Only attached children are scanned, so a row scrolled out of view is not found and null
        // is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static <A extends Activity> ActivityController<A> started(Activity from, Class<A> type) {
        // Peeks so returnTo can later take that same request.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void returnTo(Activity from, Activity started) {
        assertTrue(started.isFinishing());
        // Takes the oldest for-result start of from, which must be the one that opened started.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /**
     * A down at (20, 20), a move to (120, 80) and an up, 10 ms apart, make one line on the drawing
     * view.
     */
    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    @Test
    public void itemWithADrawingShowsOnItsDay() {
        JalvefenFragment day = openDay(2026, 11, 10);
        row(day, R.id.add_plus).findViewById(R.id.add_plus).performClick();
        host.pause();

        // The started helper asserts that the add row opened PlusActivity.
        PlusActivity plus = started(host.get(), PlusActivity.class).get();
        plus.findViewById(R.id.draw).performClick();
        DrawActivity draw = started(plus, DrawActivity.class).get();
        stroke(((FrameLayout) draw.findViewById(R.id.draw)).getChildAt(0));
        // Pressing back on the drawing screen raises the REQUEST_DIALOG dialog, and its positive
        // button finishes the screen with a result.
        draw.onBackPressed();
        PeopleTest.confirm(draw, "REQUEST_DIALOG");
        returnTo(plus, draw);

        ((EditText) plus.findViewById(R.id.text)).setText("Ripassare le tabelline");
        shadowOf(plus).clickMenuItem(R.id.action_save);
        // PlusActivity's result is handed to the host, then the host resumes so the day's page can
        // update.
        returnTo(host.get(), plus);
        host.resume();

        List<Plus> saved = SQLite.select().from(Plus.class).queryList();
        assertEquals(1, saved.size());
        assertEquals("S1234567X", saved.get(0).getUser());
        // The drawing was written to a non-empty file at the path stored with the item.
        assertTrue(new File(saved.get(0).getPath()).length() > 0);
        // The day's list refreshes asynchronously, so the wait is for an avatar row whose image is
        // loaded.
        assertTrue(Session.waitFor(() -> row(day, R.id.avatar) != null
                && ((ImageView) row(day, R.id.avatar).findViewById(R.id.avatar)).getDrawable() != null));
        assertTrue(Session.texts(row(day, R.id.avatar)).contains("Ripassare le tabelline"));
    }

    @Test
    public void itemWithoutTextIsNotSaved() {
        // Opens the screen straight from createIntent with the current date and null, without the
        // overview.
        Activity drawer = Robolectric.buildActivity(AppCompatActivity.class).get();
        Session.signIn("S1234567X", "studente1", "SC01");
        PlusActivity plus = Robolectric.buildActivity(PlusActivity.class,
                PlusActivity.createIntent(drawer, new java.util.Date(), null)).setup().get();

        shadowOf(plus).clickMenuItem(R.id.action_save);

        // Saving with an empty text keeps the screen open with an error on the text field and
        // writes no row.
        assertFalse(plus.isFinishing());
        assertNotNull(((EditText) plus.findViewById(R.id.text)).getError());
        assertEquals(0, SQLite.select().from(Plus.class).queryList().size());
    }
}
