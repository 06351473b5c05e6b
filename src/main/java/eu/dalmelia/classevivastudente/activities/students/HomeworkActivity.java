package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.HomeworkTask;
import eu.dalmelia.classevivastudente.databinding.ActivityHomeworkBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.SearchQueryListener;

import app.ui.adapters.HomeworkAdapter;
import app.ui.callbacks.Dismissible;

/**
 * Activity used to show the homework, this activity contacts Core for the background tasks which will download the
 * homework using a DAO.
 */
public class HomeworkActivity extends BaseActivity<ActivityHomeworkBinding> implements Dismissible {
    private HomeworkAdapter homeworkAdapter;

    // used to check if there was a change in the load status of the elements of this activity (and update the UI accordingly)
    private ActionRegistry statusDispatcher;

    // used to search in the last loaded homework elements
    private SearchQueryListener searchListener;
    private HomeworkAdapter.HomeworkClickListener itemClickListener = (homework) -> startActivity(HomeworkDetailActivity.createIntent(HomeworkActivity.this, homework));
    /**
     * An empty adapter here shows the "no results" text, not the "no homework" text used after a
     * load.
     */
    private HomeworkAdapter.HomeworkEmptyListener dataChangeListener = (empty) -> statusDispatcher.trigger(empty ? "ACTION_NO_RESULTS" : "ACTION_HOMEWORK_AVAILABLE");

    /**
     * Used to load the information about the homework
     */
    private void loadHomework() {
        // show the loading state
        statusDispatcher.trigger("ACTION_LOAD");

        // use the Core class to get the DAO to be used to fetch the homework
        HomeworkTask homeworkTask = (HomeworkTask) Core.getInstance().getDao(Core.DaoKey.HOMEWORK);

        // show the loaded homework
        homeworkTask.setListener((homeworks) -> {
            homeworkAdapter.setHomeworks(homeworks);

            // Success, error and response all end the loading state. If a load fails, any list
            // loaded earlier stays on screen.
            statusDispatcher.trigger(homeworkAdapter.isEmpty() ? "ACTION_NO_HOMEWORK" : "ACTION_HOMEWORK_AVAILABLE");
        });
        homeworkTask.setErrorHandler(() -> {
            statusDispatcher.trigger(homeworkAdapter.isEmpty() ? "ACTION_NO_HOMEWORK" : "ACTION_HOMEWORK_AVAILABLE");
        });
        homeworkTask.setResponseHandler(() -> {
            statusDispatcher.trigger(homeworkAdapter.isEmpty() ? "ACTION_NO_HOMEWORK" : "ACTION_HOMEWORK_AVAILABLE");
        });

        homeworkTask.setSuccessHandler(new HomeworkListener(this));

        // load the homework online
        homeworkTask.load(BaseLoader.Action.ONLINE);
    }

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, HomeworkActivity.class);
    }

    @Override
    public int getCount() {
        return R.layout.activity_homework;
    }

    /**
     * Shows an information that there's no internet connection to download the data from
     */
    @Override
    public void dismiss() {
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.lbl_compiti);
        }

        // if there was a change in the load status, update the UI of the application and its constituents
        statusDispatcher = ActionRegistry.create();
        statusDispatcher.register("ACTION_HOMEWORK_AVAILABLE", () -> {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noHomework.setVisibility(View.GONE);
            binding.swipeToRefresh.setRefreshing(false);
        });
        statusDispatcher.register("ACTION_NO_HOMEWORK", () -> {
            binding.noHomework.setVisibility(View.VISIBLE);
            binding.noHomework.setText(R.string.lbl_no_compito);
            binding.recyclerView.setVisibility(View.GONE);
            binding.swipeToRefresh.setRefreshing(false);
        });
        statusDispatcher.register("ACTION_LOAD", () -> {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noHomework.setVisibility(View.GONE);
            binding.swipeToRefresh.setRefreshing(true);
        });
        statusDispatcher.register("ACTION_NO_RESULTS", () -> {
            binding.noHomework.setVisibility(View.VISIBLE);
            binding.noHomework.setText(R.string.lbl_no_result);
            binding.recyclerView.setVisibility(View.GONE);
            binding.swipeToRefresh.setRefreshing(false);
        });

        // reload the homework when the user swipes to refresh
        binding.swipeToRefresh.setOnRefreshListener(this::loadHomework);

        // use a homework adapter to show a list of the items
        homeworkAdapter = new HomeworkAdapter();
        binding.recyclerView.setAdapter(homeworkAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_with_search, menu);

        setupSearch(menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        // Listeners are removed while paused and put back in onResume. The casts pick the intended
        // setter overloads when passing null.
        homeworkAdapter.setClickListener((HomeworkAdapter.HomeworkClickListener) null);
        homeworkAdapter.setEmptyListener((HomeworkAdapter.HomeworkEmptyListener) null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Homework is reloaded on every resume, including a return from the detail screen.
        loadHomework();
        homeworkAdapter.setClickListener(itemClickListener);
        homeworkAdapter.setEmptyListener(dataChangeListener);
    }

    private void setupSearch(final Menu menu) {
        // this menu item contains the search element, if it doesn't exist then the elements can't be
        // searched
        MenuItem item = menu.findItem(R.id.action_search);
        // Without the search item, nothing in the list can be searched.
        if (item != null) {
            final SearchView searchView = (SearchView) item.getActionView();

            // filter the homework when the user searches
            searchView.setOnQueryTextListener(searchListener = new SearchQueryListener(homeworkAdapter));
        }
    }
}
