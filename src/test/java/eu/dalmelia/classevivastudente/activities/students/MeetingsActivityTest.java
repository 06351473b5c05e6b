/*
 * Robolectric tests of MeetingsActivity's two tabs: general meetings on page 0 and individual
 * meetings on page 1. open stores a user with a stale session, the server URL and the options
 * before building the activity. openIndividualMeetings also waits for the frames to reach the
 * database and switches to page 1. The tests act through row bindings and the tagged dialog
 * fragments. They then check both the screen and the rule's server state, read through meetings,
 * talk and frame. Network calls and saves run off the main thread, so every check goes through
 * await.
 */
package eu.dalmelia.classevivastudente.activities.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.jalvefen.Session;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.databinding.ItemGeneralMeetingBinding;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.databinding.ItemHourPositionBinding;
import eu.dalmelia.classevivastudente.databinding.ItemIndividualMeetingBinding;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Date;
import java.util.function.BooleanSupplier;

/** J28 and J29: individual meetings (teachers' frames, book a slot, cancel) and general meetings. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsActivityTest {

    /**
     * ROSSI's frame has slots 1, 3 and 4 free (flags are read from the last character: slot 1 is
     * last); VERDI's slot 1 is booked by S1234567X. S2345678Y must leave a phone number.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{\"school\": {\"code\": \"SSIT0001\","
            + " \"meetings\": {\"teachers\": ["
            + "   {\"teacherId\": 201, \"teacherName\": \"ROSSI MARIO\", \"subjects\": [], \"frames\": [{\"frameId\": 3001,"
            + "     \"frameDate\": \"@today+2\", \"frameTimeFrom\": \"10:00\", \"frameTimeTo\": \"11:00\", \"frameHPos\": 3,"
            + "     \"framePlace\": \"Aula 1\", \"overallSlots\": 4, \"busySlotFlags\": \"0010\"}]},"
            + "   {\"teacherId\": 202, \"teacherName\": \"VERDI LAURA\", \"subjects\": [], \"frames\": [{\"frameId\": 3003,"
            + "     \"frameDate\": \"@today+3\", \"frameTimeFrom\": \"09:00\", \"frameTimeTo\": \"09:30\", \"frameHPos\": 2,"
            + "     \"framePlace\": \"Aula 2\", \"overallSlots\": 2, \"busySlotFlags\": \"01\"}]}],"
            + "   \"talks\": [{\"talkId\": 9, \"talkDate\": \"@today+3\", \"frameId\": 3003, \"teacherId\": 202, \"bookedSlot\": 1,"
            + "     \"canDelete\": true, \"_sid\": \"1234567\"}]},"
            + " \"overallTalks\": [{\"overallTalkId\": 1, \"overallTalkDesc\": \"Colloqui generali\", \"overallTalkDate\": \"@today+14\","
            + "   \"overallTalkClosed\": false, \"teachers\": [{\"teacherId\": 201, \"teacherName\": \"MARIO\", \"teacherSurname\": \"ROSSI\","
            + "   \"timeframes\": [{\"evtFrameId\": 7001, \"slotNumber\": 1, \"startHour\": \"15:00\", \"endHour\": \"15:10\"},"
            + "                  {\"evtFrameId\": 7001, \"slotNumber\": 2, \"startHour\": \"15:10\", \"endHour\": \"15:20\"}]}]}],"
            + " \"overallBookings\": []},"
            + " \"accounts\": [{\"uid\": \"S1234567X\", \"pass\": \"studente1\", \"identities\": [\"S1234567X\"]},"
            + "               {\"uid\": \"S2345678Y\", \"pass\": \"studente2\", \"identities\": [\"S2345678Y\"]}],"
            + " \"students\": {"
            + "   \"S1234567X\": {\"card\": {}, \"options\": {\"opt:colloquiNeedCell\": true, \"opt:colloquiRequiredCell\": false}},"
            + "   \"S2345678Y\": {\"card\": {}, \"options\": {\"opt:colloquiNeedCell\": true, \"opt:colloquiRequiredCell\": true}}}}");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so that the rotation test can recreate the screen. activity is
     * reassigned afterwards because recreation builds a new instance.
     */
    private ActivityController<MeetingsActivity> controller;
    private MeetingsActivity activity;

    @Test
    public void bookingAFreeSlotBooksItOnTheServerAndShowsItBooked() {
        openIndividualMeetings("S1234567X", "studente1");
        ItemIndividualMeetingBinding row = individual(3001);
        // ROSSI's frame has free slots, so its row offers booking.
        assertEquals(View.VISIBLE, row.book.getVisibility());

        row.book.performClick();
        AlertDialog form = dialog("DIALOG_BOOK");
        find(form.getWindow().getDecorView(), EditText.class).setText("3331234567");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> individual(3001).unbook.getVisibility() == View.VISIBLE);
        JsonObject talk = talk(3001);
        // The booking is expected on slot 1, the first of the free slots.
        assertEquals(1, talk.get("bookedSlot").getAsInt());
        assertEquals("3331234567", talk.get("cellNumber").getAsString());
    }

    @Test
    public void cancellingABookingFreesTheSlot() {
        openIndividualMeetings("S1234567X", "studente1");

        // VERDI's frame holds S1234567X's talk, so its row offers cancelling instead of booking.
        individual(3003).unbook.performClick();
        dialog("DIALOG_UNBOOK").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> individual(3003).book.getVisibility() == View.VISIBLE);
        assertEquals(null, talk(3003));
        // Removing the talk must also clear its busy flag, leaving every flag "0".
        assertEquals("00", frame(3003).get("busySlotFlags").getAsString());
    }

    @Test
    public void aRequiredPhoneLeftEmptyIsRefusedAndAWrongOneGetsTheServersReason() {
        openIndividualMeetings("S2345678Y", "studente2");
        individual(3001).book.performClick();
        AlertDialog form = dialog("DIALOG_BOOK");

        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Because this account needs a phone number, an empty field keeps the form open. The
        // refusal happens in the app before any request is sent.
        assertTrue(form.isShowing());

        find(form.getWindow().getDecorView(), EditText.class).setText("12");
        // "12" passes the empty check, so the request goes out and the server rejects it.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits for a different dialog than the form, the one carrying the error.
        await(() -> ShadowDialog.getLatestDialog() != form && ShadowDialog.getLatestDialog().isShowing());
        // The server's rejection is expected to be shown with the app's invalid-phone text.
        assertEquals(app.getString(R.string.dialog_booking_invalid_phone_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, talk(3001));
    }

    @Test
    public void aGeneralMeetingBookedInAChosenFrameShowsBooked() {
        open("S1234567X", "studente1");
        await(() -> general().book.getVisibility() == View.VISIBLE);

        Spinner hours = chooseFrame();
        // Index 1 picks the second seeded timeframe, whose slotNumber is 2.
        hours.setSelection(1);
        // Idling lets the spinner's selection reach the screen before the tap. The spinner's
        // grandparent is the row root that holds the ItemHourPositionBinding.
        shadowOf(Looper.getMainLooper()).idle();
        ((ItemHourPositionBinding) DataBindingUtil.getBinding((View) hours.getParent().getParent())).prenota.performClick();

        await(() -> general().positionReserved.getVisibility() == View.VISIBLE);
        assertTrue(general().positionReserved.getText().toString().endsWith("15:10"));
        JsonObject booking = school.server().state().getAsJsonObject("school").getAsJsonArray("overallBookings")
                .get(0).getAsJsonObject();
        // Spinner index 1 maps to slotNumber 2 on the server.
        assertEquals(2, booking.get("slotNumber").getAsInt());
    }

    @Test
    public void theFrameChoiceOfAGeneralMeetingSurvivesARotation() {
        open("S1234567X", "studente1");
        await(() -> general().book.getVisibility() == View.VISIBLE);
        chooseFrame();

        // recreate destroys and rebuilds the activity the way a rotation does. The test expects
        // the open DIALOG_BOOK fragment to be restored with it.
        controller.recreate();
        activity = controller.get();

        assertTrue(dialog("DIALOG_BOOK").isShowing());
    }

    @Test
    public void aGeneralMeetingSlotTakenMeanwhileShowsTheAlreadyBookedError() throws IOException {
        open("S1234567X", "studente1");
        await(() -> general().book.getVisibility() == View.VISIBLE);
        Spinner hours = chooseFrame();

        // Another family books the first slot while the dialog is open.
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.get("application/json");
        try (Response login = http.newCall(new Request.Builder().url(school.baseUrl() + "rest/v1/auth/login")
                .post(RequestBody.create(json, "{\"uid\": \"S2345678Y\", \"pass\": \"studente2\"}")).build()).execute()) {
            // The token from the login response is sent in the "Z-Auth-Token" header. The booking
            // path carries 2345678, the digits of uid S2345678Y, then overallTalkId 1, teacherId
            // 201, evtFrameId 7001 and slotNumber 1.
            String token = new JsonParser().parse(login.body().string()).getAsJsonObject().get("token").getAsString();
            try (Response booked = http.newCall(new Request.Builder()
                    .url(school.baseUrl() + "rest/v1/parents/2345678/overalltalks/book/1/201/7001/1")
                    .header("Z-Auth-Token", token).post(RequestBody.create(json, "")).build()).execute()) {
                assertEquals(200, booked.code());
            }
        }
        ((ItemHourPositionBinding) DataBindingUtil.getBinding((View) hours.getParent().getParent())).prenota.performClick();

        // The error is expected in a dialog's standard message view, so the wait also requires
        // that view to exist.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals(app.getString(R.string.dialog_booking_already_inserted),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Taps "book" on the general meeting and waits for its time frames. */
    private Spinner chooseFrame() {
        general().book.performClick();
        Spinner hours = find(dialog("DIALOG_BOOK").getWindow().getDecorView(), Spinner.class);
        // The teacher's two timeframes fill the spinner after a request answers, so the test polls
        // for the count.
        await(() -> hours.getAdapter().getCount() == 2);
        return hours;
    }

    /**
     * Returns the first bound general-meeting row on page 0, and fails the test if none is shown.
     */
    private ItemGeneralMeetingBinding general() {
        RecyclerView list = list(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof ItemGeneralMeetingBinding) return (ItemGeneralMeetingBinding) binding;
        }
        throw new AssertionError("no general meeting shown");
    }

    private void openIndividualMeetings(String identity, String password) {
        open(identity, password);
        // The screen preloads the school year's frames into the database; the tab lists them.
        await(() -> SQLite.select().from(Meeting.class).queryList().size() == 2);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The two seeded frames, 3001 and 3003, must be in the database before page 1 is shown.
        // The wait then holds until that list has rows.
        await(() -> list(1).getAdapter().getItemCount() > 0);
    }

    private void open(String identity, String password) {
        Date now = new Date();
        // The stored user, marked as the last login choice, lets the screen act as signed in
        // without a login step.
        User user = new User.Builder().identity(identity).username(identity).password(password).lastLogin(now).build();
        user.setLastLoginChoice();
        user.save();
        AppPreferences.create(app).saveUrl(app.getString(R.string.default_url_it));
        // A stale token: the first call signs in again with the stored password.
        new PlainResponse(identity, "Nome", "Cognome", "stale", now, now).save();
        // The main screen stores the options before its drawer offers this screen.
        Core.getInstance().getDao(Core.DaoKey.OPTIONS).load(BaseLoader.Action.ONLINE);
        // The options load answers off the main thread, so the test waits for its single stored
        // row.
        await(() -> SQLite.select().from(Options.class).querySingle() != null);

        controller = Robolectric.buildActivity(MeetingsActivity.class, new Intent(app, MeetingsActivity.class)).setup();
        activity = controller.get();
    }

    /** The list of the given tab (0 general, 1 individual), laid out so its rows are bound. */
    private RecyclerView list(int page) {
        // Tab fragments are looked up by index, so this relies on the fragment manager listing
        // them in page order.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(page);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // An off-screen RecyclerView binds no rows until it is measured and laid out. A fixed 1080
        // x 4000 area leaves room for every row seeded here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private ItemIndividualMeetingBinding individual(int frameId) {
        RecyclerView list = list(1);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by the frameId of the meeting bound to each row.
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof ItemIndividualMeetingBinding
                    && ((ItemIndividualMeetingBinding) binding).getMeeting().getFrameId() == frameId)
                return (ItemIndividualMeetingBinding) binding;
        }
        throw new AssertionError("frame " + frameId + " not shown");
    }

    private AlertDialog dialog(String tag) {
        // Idling first lets pending fragment transactions commit, so a dialog shown just before is
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", fragment);
        return (AlertDialog) fragment.getDialog();
    }

    private JsonObject meetings() {
        return school.server().state().getAsJsonObject("school").getAsJsonObject("meetings");
    }

    private JsonObject talk(int frameId) {
        // Returns the first talk for the frame, or null when the frame has none, which the cancel
        // and refusal tests rely on.
        for (JsonElement talk : meetings().getAsJsonArray("talks"))
            if (talk.getAsJsonObject().get("frameId").getAsInt() == frameId) return talk.getAsJsonObject();
        return null;
    }

    private JsonObject frame(int frameId) {
        for (JsonElement teacher : meetings().getAsJsonArray("teachers"))
            for (JsonElement frame : teacher.getAsJsonObject().getAsJsonArray("frames"))
                if (frame.getAsJsonObject().get("frameId").getAsInt() == frameId) return frame.getAsJsonObject();
        return null;
    }

    /** Idles the main looper until the condition holds (network calls and saves run on other threads). */
    private static void await(BooleanSupplier condition) {
        // A timeout becomes an AssertionError, so a wait fails its test even where the caller
        // ignores the result.
        if (!SignedInUser.await(condition)) throw new AssertionError("timed out");
    }

    private static <V extends View> V find(View view, Class<V> type) {
        return Session.find(view, type);
    }
}
