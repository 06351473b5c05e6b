/*
 * Lists lessons for the current school year. Each onResume and swipe-to-refresh loads subjects
 * first, fetched when online or from the offline store otherwise. The subjects then trigger a
 * lesson load over the same school-year range in the same mode. The list is rebuilt from the
 * subjects, and the list or empty view is switched through named actions. The last-update time is
 * refreshed and the refresh spinner stops on every outcome.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.LessonsTask;
import eu.dalmelia.classevivastudente.core.fetch.SubjectListLoader;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.ActivityLessonsBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.SchoolYearDates;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

import login.request.LoginManager.OnUnprocessableListener;
import app.ui.callbacks.Dismissible;
import app.ui.lessons.LessonAdapter;
import net.connectivity.monitor.NetworkStatus;

import java.util.Date;
import java.util.List;

public class LessonActivity extends BaseActivity<ActivityLessonsBinding> implements Dismissible {

	/**
	 * Maps the two visibility states to names; filled in onCreate before onResume can trigger
	 * either.
	 */
	private ActionRegistry actions;
	private LessonAdapter adapter;
	private OnUnprocessableListener errorCallback;
	private ConditionalRequest.Placeholder requestHandle;

	public static Intent createIntent(Activity activity) {
		return new Intent(activity, LessonActivity.class);
	}

	/**
	 * The online check picks FETCH or OFFLINE; when offline the cached load still runs and the
	 * no-connection snackbar is added.
	 */
	private void refreshLessons() {
		loadLessons(NetworkStatus.from(this).isOnline() ? BaseLoader.Action.FETCH : BaseLoader.Action.OFFLINE);
		if (!NetworkStatus.from(this).isOnline()) { dismiss(); }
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

		//noinspection ConstantConditions
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(R.string.action_lessons);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Set-up action registry
		actions = ActionRegistry.create();
		// The two actions are opposite states: exactly one of the list and the empty message is
		// visible after either runs.
		actions.register("ACTION_LESSONS_AVAILABLE", () -> {
			binding.recyclerView.setVisibility(View.VISIBLE);
			binding.noLessons.setVisibility(View.GONE);
		});
		actions.register("ACTION_NO_LESSONS", () -> {
			binding.noLessons.setVisibility(View.VISIBLE);
			binding.recyclerView.setVisibility(View.GONE);
		});

		// Set colors of refresh icon
		binding.swipeToRefresh.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.holo_blue_light),
				ContextCompat.getColor(this, android.R.color.holo_green_light),
				ContextCompat.getColor(this, android.R.color.holo_red_light));

		// Set-up swipe-to-refresh listener
		binding.swipeToRefresh.setOnRefreshListener(() -> refreshLessons());

		// Fetch start and end dates, and load the time of last update
		Date startDate = SchoolYearDates.getStartDate(this);
		Date endDate = SchoolYearDates.getEndDate(this);
		// Shows the stored timestamp for this range right away, before any load finishes.
		binding.lastUpdate.setReferenceTime(StudentDataRequest.getLessonsTimestamp(startDate,
				endDate));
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
	public void onResume() {
		super.onResume();
		refreshLessons();
	}

	@Override
	public int getCount() {
		return R.layout.activity_lessons;
	}

	private void loadLessons(BaseLoader.Action action) {
		SubjectListLoader loader = (SubjectListLoader) Core.getInstance()
				.getDao(Core.DaoKey.SUBJECT);
		// Subjects are passed on to the lesson load together with the same action, so both loads
		// use the same online or offline mode.
		loader.setListener(subjects -> showLessons(subjects, action));
		// An error only stops the spinner; whatever list is shown stays.
		loader.setErrorHandler((ConditionalRequest.ErrorListener) () -> binding.swipeToRefresh.setRefreshing(false));
		loader.setTokenSource(errorCallback);
		loader.setSuccessHandler(requestHandle);
		loader.load(action);
	}

	private void showLessons(List<Subject> subjects, BaseLoader.Action action) {
		Date start = SchoolYearDates.getStartDate(this);
		Date end = SchoolYearDates.getEndDate(this);

		// Fetch lessons
		LessonsTask loader = (LessonsTask) Core.getInstance().getDao(Core.DaoKey.LESSONS);
		loader.setListener(lessons -> {
			// The adapter is built from the subjects, not from the lessons given to this listener,
			// and the empty state is decided by its item count.
			adapter = new LessonAdapter(subjects);
			binding.recyclerView.setAdapter(adapter);
			actions.trigger(adapter.getItemCount() > 0 ? "ACTION_LESSONS_AVAILABLE" : "ACTION_NO_LESSONS");
			binding.lastUpdate.setReferenceTime(StudentDataRequest.getLessonsTimestamp(start,
					end));
			binding.swipeToRefresh.setRefreshing(false);
		});
		// On a not-modified response the current adapter is kept; only the timestamp and spinner
		// are updated.
		loader.setResponseHandler((ConditionalRequest.NotModifiedListener) () -> {
					binding.lastUpdate.setReferenceTime(StudentDataRequest.getLessonsTimestamp(start,
							end));
					binding.swipeToRefresh.setRefreshing(false);
				}
		);
		loader.setErrorHandler((ConditionalRequest.ErrorListener) () -> binding.swipeToRefresh.setRefreshing(false));
		loader.setTokenSource(errorCallback);
		loader.setSuccessHandler(requestHandle);
		loader.loadBetween(action, start, end);
	}
}
