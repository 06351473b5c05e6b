/*
 * Shows the subjects of one grading period together with that period's grades, or a no-votes
 * message. newInstance puts the Period into the arguments. On first creation setupContent reads it
 * from there and loads the subjects offline through the subject loader. After recreation it takes
 * both the period and the subjects from the saved state and skips the loader. updateAdapter
 * combines the subjects, the period's grades and the hide-average option into a new
 * SubjectsAdapter, then triggers one of the two actions registered in onCreate.
 */
package app.ui.grades;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.SubjectListLoader;
import eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.models.students.students.Period;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

import app.data.store.StudentDataStore;
import app.ui.fragment.BindingFragment;
import app.ui.subjects.SubjectsAdapter;

import java.util.ArrayList;
import java.util.List;

public class PeriodDetailFragment extends BindingFragment<FragmentPeriodoBinding> {
  private Period period;
  private List<Subject> subjects;

  private ActionRegistry eventBus;

  /**
   * The period travels under the same BUNDLE_PERIOD key that setupContent and onSaveInstanceState
   * use, so changing one key means changing all three.
   */
  public static Fragment newInstance(Period period) {
    Bundle args = new Bundle();
    args.putParcelable("BUNDLE_PERIOD", period);

    Fragment fragment = new PeriodDetailFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public int getCount() {
    return R.layout.fragment_periodo;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionRegistry registry = ActionRegistry.create();
    registry.register(
            "ACTION_VOTES_AVAILABLE",
            () -> {
              // The getContext() check makes an action triggered after the fragment has detached
              // do nothing instead of touching its views.
              if (getContext() != null) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noVotes.setVisibility(View.GONE);
              }
            });
    registry.register(
            "ACTION_NO_VOTES",
            () -> {
              if (getContext() != null) {
                binding.noVotes.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
              }
            });
    eventBus = registry;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saving the loaded subjects lets a recreated fragment rebuild the list without asking the
    // loader again.
    outState.putParcelable("BUNDLE_PERIOD", period);
    outState.putParcelableArrayList("BUNDLE_SUBJECTS", (ArrayList<? extends Parcelable>) subjects);
  }

  @Override
  protected void setupContent(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      period = getArguments().getParcelable("BUNDLE_PERIOD");
      SubjectListLoader subjectListLoader =
              (SubjectListLoader) Core.getInstance().getDao(Core.DaoKey.SUBJECT);
      subjectListLoader.setListener(
              subjects -> {
                this.subjects = subjects;
                // The loader may answer after the fragment has detached. The subjects are still
                // stored, but the adapter is built only while a context exists.
                if (getContext() != null) {
                  updateAdapter();
                }
              });
      subjectListLoader.load(BaseLoader.Action.OFFLINE);
    } else {
      period = savedInstanceState.getParcelable("BUNDLE_PERIOD");
      subjects = savedInstanceState.getParcelableArrayList("BUNDLE_SUBJECTS");
      updateAdapter();
    }
  }

  /**
   * Needs period and subjects to be set first, which setupContent does on both of its paths. Each
   * call builds a new adapter that replaces any earlier one.
   */
  private void updateAdapter() {
    StudentDataStore store = new StudentDataStore();

    String innerCode = CodeUtils.getInnerCode(store.getLastLoggedUser().getIdentity());
    List<Grade> grades = period.getGrades();
    SubjectsAdapter adapter =
            new SubjectsAdapter(
                    subjects, grades, Options.isOptVotiHideAverage(innerCode));
    binding.recyclerView.setAdapter(adapter);
    // Whether the list or the no-votes message is shown depends only on adapter.getItemCount() being
    // positive.
    eventBus.trigger(
            adapter.getItemCount() > 0
                    ? "ACTION_VOTES_AVAILABLE"
                    : "ACTION_NO_VOTES");
  }
}
