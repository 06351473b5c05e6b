package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.AbsenceListLoader;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.DayListLoader;
import eu.dalmelia.classevivastudente.databinding.ActivityAssenzeritardiBinding;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Absence;
import eu.dalmelia.classevivastudente.models.students.students.Day;

import app.ui.callbacks.Dismissible;
import app.ui.adapters.AbsenceAdapter;

import net.connectivity.monitor.NetworkStatus;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The activity showing the list of the student's absences.
 *
 * @see eu.dalmelia.classevivastudente.R.layout#activity_assenzeritardi Layout
 * @see eu.dalmelia.classevivastudente.R.menu#menu_absences Menu
 */
public class AssenzeRitardiActivity extends BaseActivity<ActivityAssenzeritardiBinding> implements Dismissible {

	/**
	 * Sorted, duplicate-free set shared with the adapter; it is cleared and refilled in place on the
	 * main thread, so it must never be reassigned.
	 */
	private Set<Date> absenceDates;

	private AbsenceAdapter adapter;

	private List<Absence> absences;

	/**
	 * Creates an {@link Intent} to launch this {@code Activity}.
	 *
	 * @param context The {@link Activity} that will launch this {@code Activity}
	 *
	 * @return The {@link Intent} to launch
	 */
	public static Intent createIntent(Activity context) {
		return new Intent(context, AssenzeRitardiActivity.class);
	}

	/**
	 * Loads the absences and shows them in the {@link RecyclerView}.
	 *
	 * @param action The loading action
	 *
	 * @see AbsenceListLoader
	 */
	private void loadAbsences(BaseLoader.Action action) {
		AbsenceListLoader loader = (AbsenceListLoader) Core.getInstance().getDao(Core.DaoKey.ABSENCES);

		// Runs after the calendar has filled absenceDates, so the adapter can match each absence
		// against the current dates.
		loader.setListener(absences -> {
			this.absences = absences;
			adapter.setAbsences(absences);
			// Re-attaching the adapter makes the RecyclerView rebind every row against the
			// refreshed absences and dates.
			binding.recyclerView.setAdapter(adapter);
			binding.swipeToRefresh.setRefreshing(false);
		});
		loader.setResponseHandler(() -> {
			binding.lastUpdate.setReferenceTime(StudentDataRequest.getAbsencesTimestamp());
			binding.swipeToRefresh.setRefreshing(false);
		});
		loader.setErrorHandler(() -> binding.swipeToRefresh.setRefreshing(false));
		loader.load(action);
	}

	/**
	 * Loads the calendar days; the absences are loaded once the days are stored.
	 */
	private void loadCalendar(BaseLoader.Action action) {
		DayListLoader loader = (DayListLoader) Core.getInstance().getDao(Core.DaoKey.CALENDAR);

		loader.setListener(this::storeAbsenceDates);
		loader.setErrorHandler(() -> binding.swipeToRefresh.setRefreshing(false));
		loader.load(action);
	}
/**
	 * Refreshes the content of the {@link RecyclerView} loading it from the local database or the Internet,
	 * based on whether there is an active network connection or not.
	 */
	private void refresh() {
		// The calendar is loaded first; the absences follow only once its days are stored, and an
		// error there leaves the absences unloaded.
		BaseLoader.Action action = NetworkStatus.from(this).isOnline() ? BaseLoader.Action.FETCH : BaseLoader.Action.OFFLINE;

		loadCalendar(action);

		// Offline, the local data is still loaded, but the no-connection snackbar is shown as
		// well.
		if (!NetworkStatus.from(this).isOnline()) {
			dismiss();
		}
	}

	@Override
    public int getCount() {
        return R.layout.activity_assenzeritardi;
    }

	@Override
	public void dismiss() {
		Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(R.string.action_assenze);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Natural date order; two equal dates compare as 0, so the TreeSet keeps only one of them.
		Comparator<Date> dateComparator = (o1, o2) -> o1.compareTo(o2);

		absenceDates = new TreeSet<>(dateComparator);
		adapter = new AbsenceAdapter(absenceDates);

		binding.swipeToRefresh.setColorSchemeColors(
				ContextCompat.getColor(this, android.R.color.holo_blue_light),
				ContextCompat.getColor(this, android.R.color.holo_green_light),
				ContextCompat.getColor(this, android.R.color.holo_red_light));
		binding.swipeToRefresh.setOnRefreshListener(this::refresh);
		binding.lastUpdate.setReferenceTime(StudentDataRequest.getAbsencesTimestamp());
		binding.recyclerView.setAdapter(adapter);
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_absences, menu);
        return super.onCreateOptionsMenu(menu);
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_chart) {
            // absences stays null until the absence loader's listener has run once.
            startActivity(GraphActivity.newIntent(this, absences, absenceDates));
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

	@Override
    public void onResume() {
        super.onResume();
        // Reloads calendar and absences every time the activity comes to the foreground.
        refresh();
    }
    
    /**
     * Keeps every day whose status is none of HD, NW or US, then loads the absences.
     */
    private void storeAbsenceDates(List<Day> days) {
        new Thread(() -> {
	        Set<Date> dates = new TreeSet<>();

	        for (Day day : days) {
		        if (!day.getStatus().equals(Day.EventCode.HD.toString())
				        && !day.getStatus().equals(Day.EventCode.NW.toString())
				        && !day.getStatus().equals(Day.EventCode.US.toString())) {
			        dates.add(day.getDate());
		        }
	        }

	        // Connectivity is checked again here, so this can differ from the action used for the
	        // calendar.
	        BaseLoader.Action action = NetworkStatus.from(this).isOnline() ?
			        BaseLoader.Action.FETCH : BaseLoader.Action.OFFLINE;

	        // The shared set and loadAbsences are touched on the main thread only.
	        new Handler(Looper.getMainLooper()).post(() -> {
		        absenceDates.clear();
		        absenceDates.addAll(dates);
		        loadAbsences(action);
	        });
        }).start();
    }
}
