/*
 * Lists recent grades and switches between the list and a no-votes message. onCreate registers two
 * named actions on an ActionRegistry and creates the adapter. setupContent then starts the grades
 * loader. The loader's listener adds the received grades to the adapter and triggers whichever
 * action matches the adapter's item count.
 */
package app.ui.grades;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.GradesTask;
import eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;

import app.data.store.StudentDataStore;
import app.ui.fragment.BindingFragment;
import app.ui.subjects.RecentGradesAdapter;

public class GradesFragment extends BindingFragment<FragmentPeriodoBinding> {
  private RecentGradesAdapter adapter;

  private ActionRegistry eventBus;

  public static Fragment newInstance() {
    return new GradesFragment();
  }

  @Override
  public int getCount() {
    return R.layout.fragment_periodo;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionRegistry registry = ActionRegistry.create();
    // The actions touch binding only when triggered, not when registered, so they rely on the view
    // existing by the time the loader answers.
    registry.register(
            "ACTION_VOTES_AVAILABLE",
            () -> {
              binding.recyclerView.setVisibility(View.VISIBLE);
              binding.noVotes.setVisibility(View.GONE);
            });
    registry.register(
            "ACTION_NO_VOTES",
            () -> {
              binding.noVotes.setVisibility(View.VISIBLE);
              binding.recyclerView.setVisibility(View.GONE);
            });
    eventBus = registry;
    new StudentDataStore();
    // The adapter is created in onCreate rather than with the view, so the same adapter, with the
    // grades already added, is attached again each time setupContent runs.
    adapter = new RecentGradesAdapter();
  }

  @Override
  protected void setupContent(Bundle savedInstanceState) {
    loadVotes();
    binding.recyclerView.setAdapter(adapter);
  }

  private void loadVotes() {
    GradesTask gradesListLoader =
            (GradesTask) Core.getInstance().getDao(Core.DaoKey.GRADES);
    // The listener is set before loadOrRefresh starts, so results delivered by that call reach
    // this adapter.
    gradesListLoader.setListener(
            gradeList -> {
              // Which state is shown depends only on adapter.getItemCount() being positive.
              adapter.addGrades(gradeList);
              eventBus.trigger(
                      adapter.getItemCount() > 0
                              ? "ACTION_VOTES_AVAILABLE"
                              : "ACTION_NO_VOTES");
            });
    gradesListLoader.loadOrRefresh(BaseLoader.Action.FETCH, true);
  }
}
