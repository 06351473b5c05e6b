/*
 * Shows grades split by period in a tabbed pager, with pull-to-refresh. Each refresh runs a chain
 * of three loaders: periods, then subjects, then grades. Each step's success listener starts the
 * next step, and an error at any step only stops the refresh spinner. The periods result builds a
 * new pager adapter and fires a registered action that decides whether the pager or the "no votes"
 * view is visible. A Notification taken from the saved state or the intent survives restarts, and
 * its presence changes the flag passed to the grades fetch.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.DataBindingActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.GradesTask;
import eu.dalmelia.classevivastudente.core.fetch.PeriodsTask;
import eu.dalmelia.classevivastudente.core.fetch.SubjectListLoader;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.ActivityValutazioniBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.Notification;

import app.ui.callbacks.Dismissible;
import app.ui.subjects.OverviewPagerAdapter;

import net.connectivity.monitor.NetworkStatus;

import java.util.List;

public class ValutazioniActivity extends DataBindingActivity<ActivityValutazioniBinding> implements Dismissible {

    /**
     * Read in onCreate, from saved state first and otherwise from the intent extra, and written
     * back by both onSaveInstanceState overloads; whether it is null is the flag that loadGrades
     * passes on.
     */
    private Notification notification;

    /**
     * Assigned at the end of onCreate; the periods listener calls trigger on it, which works
     * because onResume, and so refreshData, always runs after onCreate.
     */
    private ActionRegistry actionQueue;

    /**
     * Rebuilt on every periods result; the ACTION_NOTES_AVAILABLE action installs whatever this
     * field holds at the moment it runs.
     */
    private OverviewPagerAdapter gradesAdapter;

    /**
     * Shared by onResume and the swipe gesture, so both paths run the same periods-subjects-grades
     * chain.
     */
    private void refreshData() {
        loadPeriods();

        // Loading starts anyway; only warn the user when offline
        if (!NetworkStatus.from(this).isOnline()) {
            dismiss();
        }
    }

    private void loadGrades() {
        GradesTask loader = (GradesTask) Core.getInstance().getDao(Core.DaoKey.GRADES);

        // Only a completed grades fetch stops the spinner on success; the periods and subjects
        // steps leave it running for the next step in the chain.
        loader.setListener(data -> {
            binding.swipeToRefresh.setRefreshing(false);
            binding.lastUpdate.setReferenceTime(StudentDataRequest.getGradesTimestamp());
        });

        // A not-modified answer is treated like fresh data: the spinner stops and the label shows
        // the stored grades timestamp.
        loader.setResponseHandler((ConditionalRequest.NotModifiedListener) () -> {
            binding.swipeToRefresh.setRefreshing(false);
            binding.lastUpdate.setReferenceTime(StudentDataRequest.getGradesTimestamp());
        });

        loader.setErrorHandler((ConditionalRequest.ErrorListener) () -> binding.swipeToRefresh.setRefreshing(false));
        // The second argument is true only when the screen was opened with a notification, for
        // example from intentWithNotification.
        loader.loadOrRefresh(BaseLoader.Action.FETCH, notification != null);
    }

    private void loadPeriods() {
        PeriodsTask loader = (PeriodsTask) Core.getInstance().getDao(Core.DaoKey.PERIODS);

        // The adapter is created and filled before the action fires, because
        // ACTION_NOTES_AVAILABLE sets binding.viewPager's adapter from the field.
        loader.setListener(data -> {
            gradesAdapter = new OverviewPagerAdapter(this, getSupportFragmentManager());
            gradesAdapter.addPeriods(data);

            // Example: an empty period list fires ACTION_NO_PERIODI and shows noVotes; a list with
            // two periods fires ACTION_NOTES_AVAILABLE and shows the pager with its tabs.
            actionQueue.trigger(data.isEmpty() ? "ACTION_NO_PERIODI" : "ACTION_NOTES_AVAILABLE");

            // Subjects load only after periods succeed, so a failed periods fetch ends the chain
            // before any subjects or grades request is made.
            loadSubjects();
        });

        loader.setErrorHandler((ConditionalRequest.ErrorListener) () -> binding.swipeToRefresh.setRefreshing(false));
        loader.load(BaseLoader.Action.FETCH);
    }

    private void loadSubjects() {
        SubjectListLoader loader = (SubjectListLoader) Core.getInstance().getDao(Core.DaoKey.SUBJECT);

        // Grades are requested only after the subject list has loaded successfully.
        loader.setListener(data -> loadGrades());
        loader.setErrorHandler((ConditionalRequest.ErrorListener) () -> binding.swipeToRefresh.setRefreshing(false));
        loader.load(BaseLoader.Action.FETCH);
    }

    @Override
    public int getCount() {
        // Returns the layout resource for this screen rather than a count.
        return R.layout.activity_valutazioni;
    }

    public static Intent intentFor(Activity activity) {
        return new Intent(activity, ValutazioniActivity.class);
    }

    @Override
    public void dismiss() {
        // Used by refreshData when the device is offline, to tell the user while loading carries
        // on.
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // finish() is called before the default back handling.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.action_voti);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Saved state wins over the intent, so a notification restored after recreation is kept
        // even when the intent also carries one.
        if (bundle != null) {
            notification = bundle.getParcelable("BUNDLE_NOTIFICATION");
        } else if (getIntent() != null) {
            notification = getIntent().getParcelableExtra("BUNDLE_NOTIFICATION");
        }

        // The string keys registered here must match the keys that loadPeriods passes to trigger.
        ActionRegistry registry = ActionRegistry.create();
        registry.register("ACTION_FETCH_PERIODI", () -> {
            // Each action checks binding before changing views, since it may run from a loader
            // callback.
            if (binding != null) {
                binding.progressGrades.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.GONE);
                binding.noVotes.setVisibility(View.GONE);
            }
        });
        registry.register("ACTION_NOTES_AVAILABLE", () -> {
            if (binding != null) {
                binding.viewPager.setVisibility(View.VISIBLE);
                binding.noVotes.setVisibility(View.GONE);
                binding.progressGrades.setVisibility(View.GONE);
                // The tabs are linked to the pager and shown only in the state where periods
                // exist.
                binding.tabs.setupWithViewPager(binding.viewPager);
                binding.tabs.setVisibility(View.VISIBLE);
                binding.viewPager.setAdapter(gradesAdapter);
            }
        });
        registry.register("ACTION_NO_PERIODI", () -> {
            if (binding != null) {
                binding.noVotes.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.GONE);
                binding.progressGrades.setVisibility(View.GONE);
            }
        });
        actionQueue = registry;

        binding.swipeToRefresh.setColorSchemeColors(
                ContextCompat.getColor(this, android.R.color.holo_blue_light),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light)
        );

        // A swipe runs the same refresh as onResume.
        binding.swipeToRefresh.setOnRefreshListener(this::refreshData);
        // Shows the last stored grades timestamp before any fetch completes.
        binding.lastUpdate.setReferenceTime(StudentDataRequest.getGradesTimestamp());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first one after onCreate, so data is reloaded
        // each time the screen comes back to the foreground.
        refreshData();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the notification so that onCreate can restore it from the bundle, where it takes
        // priority over the intent.
        bundle.putParcelable("BUNDLE_NOTIFICATION", notification);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        super.onSaveInstanceState(bundle, persistableBundle);
        // The persistable overload stores the same value into the ordinary bundle.
        bundle.putParcelable("BUNDLE_NOTIFICATION", notification);
    }

    public static Intent intentWithNotification(Activity a, Notification n) {
        // Unlike intentFor, this adds the notification extra that onCreate reads.
        return new Intent(a, ValutazioniActivity.class).putExtra("BUNDLE_NOTIFICATION", n);
    }
}
