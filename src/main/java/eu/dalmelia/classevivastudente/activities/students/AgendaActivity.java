/*
 * Shows the agenda for the current school year, refreshing it whenever the activity resumes and on
 * swipe-to-refresh, and filters it from a search field. The screen states (loading, list shown, no
 * events, no search result) are named actions registered on an ActionRegistry in onCreate. The
 * loader's handlers and the adapter's empty listener trigger those actions. fetchAgenda asks the
 * AGENDA loader for the school-year range: new content replaces the list and scrolls to today, a
 * not-modified reply falls back to the stored agendas when the list is empty, and an error shows
 * the no-events state.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.AgendaLoader;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.ActivityAgendaBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.SchoolYearDates;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.Notification;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;

import app.ui.adapters.AgendaAdapter;
import app.ui.callbacks.Dismissible;
import app.data.store.StudentDataStore;

import java.util.Date;
import java.util.List;

public class AgendaActivity extends BaseActivity<ActivityAgendaBinding> implements Dismissible
{
    private AgendaAdapter                 adapter;
    private ActionRegistry                actionDispatcher;
    /**
     * The adapter calls this with the emptiness of its list, for example after filtering. The
     * lambda reads the actionDispatcher field only when invoked, and it is attached in onResume,
     * after onCreate has set that field.
     */
    private AgendaAdapter.EmptyListener agendaListener = (AgendaAdapter.EmptyListener)((boolean empty) ->
            actionDispatcher.trigger(empty ? "ACTION_NO_RESULT" : "ACTION_AGENDA_AVAILABLE"));

    public static Intent newIntent(Activity activity)
    {
        return new Intent(activity, AgendaActivity.class);
    }

    public static Intent newNotificationIntent(Activity activity, Notification notification)
    {
        return new Intent(activity, AgendaActivity.class).putExtra("BUNDLE_NOTIFICATION", notification);
    }

    private void fetchAgenda()
    {
        actionDispatcher.trigger("ACTION_FETCHING_AGENDA");

        // The same condition picks FETCH or OFFLINE here and, further down, decides whether the
        // snackbar is shown.
        BaseLoader.Action action = d.f.a.a.a(this).a() ? BaseLoader.Action.FETCH : BaseLoader.Action.OFFLINE;
        // The school year's start and end dates bound the load, the not-modified fallback and
        // every timestamp lookup.
        Date startDate = SchoolYearDates.getStartDate(this);
        Date endDate = SchoolYearDates.getEndDate(this);

        AgendaLoader loader = (AgendaLoader)Core.getInstance().getDao(Core.DaoKey.AGENDA);
        loader.setListener(content -> {
            adapter.setAgendas(content);
            actionDispatcher.trigger(adapter.isEmpty() ? "ACTION_NO_AGENDA" : "ACTION_AGENDA_AVAILABLE");

            // A negative position skips the scroll; otherwise today's entry is brought to the top
            // with an offset of -1 pixel.
            int position = adapter.positionOf(new Date());
            if (position >= 0)
            {
                ((LinearLayoutManager)binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, -1);
            }
            binding.lastUpdate.setReferenceTime(StudentDataRequest.getAgendaTimestamp(startDate, endDate));
        });
        loader.setResponseHandler((ConditionalRequest.NotModifiedListener)(() -> {
            // A not-modified reply brings no data, so an empty list is filled from the locally
            // stored agendas for the same range; a non-empty list is kept as it is.
            if (adapter.isEmpty())
            {
                List<Agenda> listAgenda = new StudentDataStore().getAgendasInRange(startDate, endDate);
                adapter.setAgendas(listAgenda);
            }
            actionDispatcher.trigger(adapter.isEmpty() ? "ACTION_NO_AGENDA" : "ACTION_AGENDA_AVAILABLE");
            binding.lastUpdate.setReferenceTime(StudentDataRequest.getAgendaTimestamp(startDate, endDate));
        }));
        // Any error goes straight to the no-events state, which hides the list even if the adapter
        // still holds agendas.
        loader.setErrorHandler((ConditionalRequest.ErrorListener)(() -> actionDispatcher.trigger("ACTION_NO_AGENDA")));
        loader.loadBetween(action, startDate, endDate);

        if (!d.f.a.a.a(this).a())
        {
            dismiss();
        }
    }

    /**
     * Shows the stored timestamp for the school-year range before any fetch completes.
     */
    private void updateLastUpdate()
    {
        Date startDate = SchoolYearDates.getStartDate(this);
        Date endDate = SchoolYearDates.getEndDate(this);
        binding.lastUpdate.setReferenceTime(StudentDataRequest.getAgendaTimestamp(startDate, endDate));
    }

    @Override public void dismiss()
    {
        // A duration of 0 equals Snackbar.LENGTH_LONG.
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, 0).show();
    }

    @Override public void onBackPressed()
    {
        finish();
        super.onBackPressed();
    }

    @Override public int getCount()
    {
        return R.layout.activity_agenda;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(R.string.lbl_agenda);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new AgendaAdapter();

        // All four states are registered before the field is assigned and before anything triggers
        // them; the first trigger comes from fetchAgenda in onResume.
        ActionRegistry actionDispatcher = ActionRegistry.create();
        // Loading state: the list and the message are hidden while the progress bar and the
        // refresh spinner run.
        actionDispatcher.register("ACTION_FETCHING_AGENDA", () -> {
            binding.progressAgenda.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.noEvents.setVisibility(View.GONE);
            binding.swipeToRefresh.setRefreshing(true);
        });
        actionDispatcher.register("ACTION_AGENDA_AVAILABLE", () -> {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noEvents.setVisibility(View.GONE);
            binding.progressAgenda.setVisibility(View.GONE);
            binding.swipeToRefresh.setRefreshing(false);
        });
        // NO_AGENDA and NO_RESULT differ only in the message text, which is no events versus no
        // search result.
        actionDispatcher.register("ACTION_NO_AGENDA", () -> {
            binding.noEvents.setVisibility(View.VISIBLE);
            binding.noEvents.setText(R.string.lbl_noevents);
            binding.recyclerView.setVisibility(View.GONE);
            binding.progressAgenda.setVisibility(View.GONE);
            binding.swipeToRefresh.setRefreshing(false);
        });
        actionDispatcher.register("ACTION_NO_RESULT", () -> {
            binding.noEvents.setVisibility(View.VISIBLE);
            binding.noEvents.setText(R.string.lbl_no_result);
            binding.recyclerView.setVisibility(View.GONE);
            binding.progressAgenda.setVisibility(View.GONE);
            binding.swipeToRefresh.setRefreshing(false);
        });

        this.actionDispatcher = actionDispatcher;
        binding.recyclerView.setAdapter(adapter);

        binding.swipeToRefresh.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.holo_blue_light),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            // When the condition is false, fetchAgenda is not called, so the spinner started by
            // the swipe gesture is stopped here instead.
            if (d.f.a.a.a(this).a())
            {
                fetchAgenda();
            }
            else
            {
                dismiss();
                binding.swipeToRefresh.setRefreshing(false);
            }
        });

        binding.fastScroller.setBubbleAndHandleColor(ContextCompat.getColor(this, R.color.primary));
        adapter.setFastScroller(binding.fastScroller);
        // Fills the last-update label from stored data before the first fetch in onResume.
        updateLastUpdate();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_agenda, menu);
        setupSearch(menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void setupSearch(Menu menu)
    {
        MenuItem menuItem = menu.findItem(R.id.action_search);
        if (menuItem != null)
        {
            SearchView searchView = (SearchView)menuItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
            {
                @Override public boolean onQueryTextSubmit(String s)
                {
                    // hasNewFilter skips re-filtering when the query is unchanged; returning true
                    // marks the query as handled.
                    if (adapter.hasNewFilter(s))
                    {
                        adapter.setFilter(s);
                        adapter.filterItems();
                    }
                    return true;
                }

                @Override public boolean onQueryTextChange(String s)
                {
                    // Delegating to submit filters the list on every keystroke, not only when the
                    // query is submitted.
                    return onQueryTextSubmit(s);
                }
            });
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onPause()
    {
        // Without the listener, filter results on a paused screen do not switch the screen state.
        adapter.setListener(null);
        super.onPause();
    }

    @Override public void onResume()
    {
        super.onResume();
        // A fetch runs on every resume, including the first one after onCreate, and only then is
        // the empty listener attached.
        fetchAgenda();
        adapter.setListener(agendaListener);
    }
}
