/*
 * Shows the noticeboard through two adapters over the same list, built with true and false, and a
 * filter checkbox that picks which one the RecyclerView displays. Loading goes through
 * BachecaListLoader, fetching when online and reading offline data otherwise; each loader callback
 * stops the refresh spinner and recomputes the empty state. Empty and non-empty states are named
 * actions on an ActionRegistry that toggle the list against the empty label. Listeners are
 * attached in onResume, which also reloads, and detached in onPause.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BachecaListLoader;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.databinding.ActivityBachecaBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.SearchQueryListener;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.Notification;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;

import app.ui.callbacks.Dismissible;
import app.ui.adapters.BachecaAdapter;

import net.connectivity.monitor.NetworkStatus;

public class BachecaActivity extends BaseActivity<ActivityBachecaBinding> implements Dismissible {
	/**
	 * The request code used when starting {@code BachecaDetailActivity},
	 * checked in {@code #onActivityResult}.
	 */
	private final static int REQUEST_CODE = Core.defaultTimeout++;

	/**
	 * Taken from saved state or the launching intent in onCreate, and written back in
	 * onSaveInstanceState so it survives recreation.
	 */
	private Notification notification;
	private ActionRegistry actionBus;
	private BachecaAdapter bachecaAdapter;
	private BachecaAdapter otherAdapter;

	/**
	 * Opening the detail screen for a result with REQUEST_CODE lets onActivityResult recognise its
	 * reply.
	 */
	private BachecaAdapter.BachecaClickListener itemClickListener = bacheca -> startActivityForResult(BachecaDetailActivity.createIntent(this, bacheca), REQUEST_CODE);
	/**
	 * Checked shows bachecaAdapter and unchecked shows otherAdapter; the empty state is then
	 * recomputed for whichever adapter is now visible.
	 */
	private CompoundButton.OnCheckedChangeListener filterListener = (checkBox, checked) -> {
		if (checked) {
			binding.recyclerView.setAdapter(bachecaAdapter);
		} else {
			binding.recyclerView.setAdapter(otherAdapter);
		}

		updateEmptyState(checked);
	};
	/**
	 * Adapters report emptiness here; an empty adapter shows the no-result label instead of the
	 * empty-noticeboard label used by updateEmptyState.
	 */
	private BachecaAdapter.BachecaEmptyListener emptyStateListener = empty -> actionBus.trigger(empty ? "ACTION_NO_RESULT" : "ACTION_BACHECA_AVAILABLE");

	@Override
    public int getCount() {
        return R.layout.activity_bacheca;
    }

	/**
	 * Loads data from the database (or from the Internet, if a network
	 * connection is available) and populates the list.
	 */
	private void loadBacheca() {
		BaseLoader.Action action = NetworkStatus.from(this).isOnline()
				? BaseLoader.Action.FETCH : BaseLoader.Action.OFFLINE;

		BachecaListLoader loader = (BachecaListLoader) Core.getInstance().getDao(Core.DaoKey.BACHECA);

		// Both adapters receive the same list, so toggling the filter switches views without
		// another load.
		loader.setListener(bachecaList -> {
			bachecaAdapter.setBachecas(bachecaList);
			otherAdapter.setBachecas(bachecaList);
			binding.swipeToRefresh.setRefreshing(false);
			binding.lastUpdate.setReferenceTime(StudentDataRequest.getNoticeboardTimestamp());
			updateEmptyState(binding.filterBacheca.isChecked());
		});
		loader.setResponseHandler(() -> {
			binding.lastUpdate.setReferenceTime(StudentDataRequest.getNoticeboardTimestamp());
			binding.swipeToRefresh.setRefreshing(false);
			updateEmptyState(binding.filterBacheca.isChecked());
		});
		loader.setErrorHandler(() -> {
			binding.swipeToRefresh.setRefreshing(false);
			updateEmptyState(binding.filterBacheca.isChecked());
		});
		loader.loadOptionallyRandomized(action, true);

		// The network is checked again after loading starts; when offline, the snackbar tells the
		// user that only stored data is shown.
		if (!NetworkStatus.from(this).isOnline()) {
			dismiss();
		}
	}

	@Override
	public void dismiss() {
		Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply from the detail screen is handled; its intent is then read for
		// the returned item.
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			// The returned item goes to bachecaAdapter only, so otherAdapter's list is unchanged
			// until the next load.
			addBacheca(data.getParcelableExtra("BUNDLE_BACHECA"));
		}

		super.onActivityResult(requestCode, resultCode, data);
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
		    getSupportActionBar().setTitle(R.string.action_bacheca);
		    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    }

	    // Saved state wins over the intent extra, so a recreated activity keeps the notification
	    // it already had.
	    if (savedInstanceState != null) {
		    notification = savedInstanceState.getParcelable("BUNDLE_NOTIFICATION");
	    } else if (getIntent() != null) {
		    notification = getIntent().getParcelableExtra("BUNDLE_NOTIFICATION");
	    }

	    bachecaAdapter = new BachecaAdapter(true);
	    otherAdapter = new BachecaAdapter(false);
	    actionBus = ActionRegistry.create();

	    // Each action checks binding for null before touching views, since triggers can come from
	    // adapter callbacks.
	    actionBus.register("ACTION_BACHECA_AVAILABLE", () -> {
	    	if (binding != null) {
			    binding.recyclerView.setVisibility(View.VISIBLE);
			    binding.noBacheca.setVisibility(View.GONE);
		    }
	    });

	    actionBus.register("ACTION_NO_BACHECA", () -> {
	    	if (binding != null) {
			    binding.noBacheca.setVisibility(View.VISIBLE);
			    binding.noBacheca.setText(R.string.lbl_bacheca_empty);
			    binding.recyclerView.setVisibility(View.GONE);
		    }
	    });

	    actionBus.register("ACTION_NO_RESULT", () -> {
	    	if (binding != null) {
			    binding.noBacheca.setVisibility(View.VISIBLE);
			    binding.noBacheca.setText(R.string.lbl_no_result);
			    binding.recyclerView.setVisibility(View.GONE);
		    }
	    });

	    // filterListener is not attached until onResume, so this does not fire it; the matching
	    // bachecaAdapter is set explicitly below.
	    binding.filterBacheca.setChecked(true);
        binding.swipeToRefresh.setColorSchemeColors(
                ContextCompat.getColor(this, android.R.color.holo_blue_light),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));
        binding.swipeToRefresh.setOnRefreshListener(this::loadBacheca);
        binding.recyclerView.setAdapter(bachecaAdapter);
        binding.lastUpdate.setReferenceTime(StudentDataRequest.getNoticeboardTimestamp());
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_with_search, menu);
        setupSearch(menu);
        return super.onCreateOptionsMenu(menu);
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
	    } else {
	    	return super.onOptionsItemSelected(item);
	    }
    }

	@Override
	protected void onPause() {
		// Clearing the listeners while paused stops adapter and checkbox callbacks from reaching
		// this activity; onResume attaches them again.
		bachecaAdapter.setItemListener(null);
		otherAdapter.setItemListener(null);
		binding.filterBacheca.setOnCheckedChangeListener(null);
		bachecaAdapter.setEmptyListener(null);
		otherAdapter.setEmptyListener(null);

		super.onPause();
	}

	@Override
    public void onResume() {
        super.onResume();

        bachecaAdapter.setItemListener(itemClickListener);
        otherAdapter.setItemListener(itemClickListener);
		binding.filterBacheca.setOnCheckedChangeListener(filterListener);
		bachecaAdapter.setEmptyListener(emptyStateListener);
		otherAdapter.setEmptyListener(emptyStateListener);
	    // Reloading on every resume also refreshes the list after returning from the detail
	    // screen.
	    loadBacheca();
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("BUNDLE_NOTIFICATION", notification);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The restored checkbox state does not fire filterListener, so the matching adapter is set here.
		binding.recyclerView.setAdapter(binding.filterBacheca.isChecked() ? bachecaAdapter : otherAdapter);
	}

	/**
	 * Creates an {@link  Intent} to launch this {@code Activity}.
	 *
	 * @param context The {@link Activity} that will launch this {@code Activity}
	 *
	 * @return The {@link Intent} to launch
	 */
	public static Intent createIntent(Activity context) {
		return new Intent(context, BachecaActivity.class);
	}

	public static Intent createIntentWithNotification(Activity context, Notification notification) {
		return new Intent(context, BachecaActivity.class).putExtra("BUNDLE_NOTIFICATION", notification);
	}

	private void addBacheca(Bacheca bacheca) {
		bachecaAdapter.addBacheca(bacheca);
	}

	private void updateEmptyState(boolean filtered) {
		// Only the adapter matching the filter state is checked; for example, filtered true with
		// bachecaAdapter holding 0 items triggers ACTION_NO_BACHECA.
		boolean empty = filtered ? (bachecaAdapter.getItemCount() <= 0) : (otherAdapter.getItemCount() <= 0);
		actionBus.trigger(empty ? "ACTION_NO_BACHECA" : "ACTION_BACHECA_AVAILABLE");
	}

	private void setupSearch(Menu menu) {
		MenuItem searchItem = menu.findItem(R.id.action_search);

		// The menu may lack a search item, so the SearchView is only wired when one is found; its
		// listener gets both adapters so either view can be searched.
		if (searchItem != null) {
			SearchView searchView = (SearchView) searchItem.getActionView();
			searchView.setOnQueryTextListener(new SearchQueryListener(bachecaAdapter, otherAdapter));
		}
	}
}
