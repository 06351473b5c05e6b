/*
 * Shows the logged-in user's timetable entries in a week view fixed to one week and routes taps to
 * AggiungiOrarioActivity. Tapping an entry opens it for editing, and tapping an empty slot opens
 * the add screen in insert mode with the tapped date. The view's listeners are attached in
 * onResume and removed in onPause. Entries are loaded through a(Calendar, Calendar), which queries
 * StudentDataStore for the requested range.
 */
package eu.dalmelia.classevivastudente.activities.timetable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;

import com.alamkanak.weekview.b;
import com.alamkanak.weekview.d0;
import com.alamkanak.weekview.i_2;
import com.alamkanak.weekview.n_2;
import com.alamkanak.weekview.s;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.databinding.ActivityOrarioBinding;
import eu.dalmelia.classevivastudente.models.Event;
import eu.dalmelia.classevivastudente.models.students.User;

import app.data.store.StudentDataStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OrarioActivity extends BaseActivity<ActivityOrarioBinding> implements s<Event>, n_2<Event>, i_2 {

    /**
     * Day headers show the abbreviated weekday name in the default locale, and hour labels show
     * the hour followed by ":00", so 9 becomes "9:00".
     */
    private void setupDateTimeInterpreter() {
        // Set date time interpreter
        binding.weekView.setDateTimeInterpreter(new b() {
            @Override
            public String a(Calendar date) {
                SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
                return sdf.format(date.getTime());
            }

            @Override
            public String a(int hour) {
                return String.format(Locale.getDefault(), "%d:00", hour);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(R.string.lbl_orario));

        new StudentDataStore();

        Calendar minDate = Calendar.getInstance();
        // Calendar months are zero-based, so 5 is June. The view is limited to 24–30 June 2019,
        // the week AggiungiOrarioActivity saves events in.
        minDate.set(Calendar.YEAR, 2019);
        minDate.set(Calendar.MONTH, 5);
        minDate.set(Calendar.DAY_OF_MONTH, 24);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, 2019);
        maxDate.set(Calendar.MONTH, 5);
        maxDate.set(Calendar.DAY_OF_MONTH, 30);

        binding.weekView.setMinDate(minDate);
        binding.weekView.setMaxDate(maxDate);

        setupDateTimeInterpreter();
    }

    @Override
    protected void onPause() {
        binding.weekView.setMonthChangeListener(null);
        binding.weekView.setOnEventClickListener(null);
        binding.weekView.setEmptyViewClickListener(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached here and cleared in onPause, so these callbacks reach the activity only while
        // it is in the foreground.
        binding.weekView.setMonthChangeListener(this);
        binding.weekView.setOnEventClickListener(this);
        binding.weekView.setEmptyViewClickListener(this);

        binding.weekView.c();
    }

    // Static Methods

    public static Intent createIntent(Activity context) {
        Intent intent = new Intent(context, OrarioActivity.class);
        return intent;
    }

    @Override
    public List<d0<Event>> a(Calendar firstDate, Calendar lastDate) {
        StudentDataStore dataStore = new StudentDataStore();
        User user = dataStore.getLastLoggedUser();
        List<Event> events = dataStore.getEvents(firstDate, lastDate, user != null ? user.getIdentity() : null);
        return new ArrayList<>(events);
    }

    // Callbacks

    @Override
    public void a(Event data, RectF eventRect) {
        // Opens the tapped entry in edit mode; the rectangle is not used.
        startActivity(AggiungiOrarioActivity.createEditIntent(this, data));
    }

    @Override
    public void a(Calendar date) {
        // Opens the add screen in insert mode, and the given date becomes its selectedDate.
        startActivity(AggiungiOrarioActivity.createInsertIntent(this, date));
    }

    @Override
    public int getCount() {
        // Returns the layout resource for this screen.
        return R.layout.activity_orario;
    }
}
