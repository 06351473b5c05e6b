/*
 * Sets up a tabbed pager of meetings and, on creation, requests the meetings for the whole school
 * year one month at a time. Each monthly request has an empty listener and is issued in turn. The
 * pager is then refreshed once the month loop has run. The pager must exist before the loop, since
 * the refresh uses it.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.DataBindingActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.TeachersTask;
import eu.dalmelia.classevivastudente.databinding.ActivityMeetingsBinding;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.SchoolYearDates;

import app.ui.callbacks.Dismissible;
import app.ui.meetings.MeetingsPagerAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MeetingsActivity extends DataBindingActivity<ActivityMeetingsBinding> implements Dismissible {

	private MeetingsPagerAdapter pagerAdapter;

	public static Intent createIntent(Activity activity) {
		return new Intent(activity, MeetingsActivity.class);
	}

	/**
	 * Pre-loads meetings for the entire school year
	 */
	private void loadMeetingsForWeeks() {
		// Each pass requests the range from startMonth to endMonth, then moves startMonth forward
		// one month and recomputes endMonth. This repeats until startMonth is later than the
		// school-year end; if startMonth lands in September and the end in late June, ten requests
		// run.
		Date startCal = SchoolYearDates.getStartDate(this);
		Date endCal = SchoolYearDates.getEndDate(this);

		Date startMonth = DateUtils2.getMonthStart(startCal);
		Date endMonth = DateUtils2.getMonthEnd(startCal);
		boolean rangeValid;

		do {
			// Fetch meetings
			TeachersTask loader = (TeachersTask) Core.getInstance()
					.getDao(Core.DaoKey.MEETINGS);
			// The listener ignores the results; the pager is refreshed after the loop instead.
			loader.setListener(meetings -> {});
			loader.loadBetween(BaseLoader.Action.FETCH, startMonth, endMonth);
			startMonth = addOneMonth(startMonth);
			endMonth = DateUtils2.getMonthEnd(startMonth);
			// This is the negation of the loop condition, so it holds whenever the loop exits.
			rangeValid = startMonth.compareTo(endCal) > 0;
		}
		while (startMonth.compareTo(endCal) <= 0);

		if (rangeValid) {
			// Update paged adapter
			pagerAdapter.refresh();
		}
	}

	@Override
	public void dismiss() {
		Snackbar.make(binding.mainCoordinator,
				R.string.snackbar_no_internet_connection,
				Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSupportActionBar(binding.toolbar);

		//noinspection ConstantConditions
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(R.string.action_meetings);
		}

		// Set-up the ViewPager
		pagerAdapter = new MeetingsPagerAdapter(getSupportFragmentManager(), this);
		binding.viewPager.setAdapter(pagerAdapter);

		// Attach the ViewPager to its TabLayout
		binding.tabs.setupWithViewPager(binding.viewPager);
		binding.tabs.setVisibility(View.VISIBLE);

		// Pre-load meetings
		loadMeetingsForWeeks();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public int getCount() {
		return R.layout.activity_meetings;
	}

	private Date addOneMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar clamps the day when the next month is shorter: the 31st plus one month becomes
		// the last day of a 30-day month.
		calendar.add(Calendar.MONTH, 1);
		return calendar.getTime();
	}
}
