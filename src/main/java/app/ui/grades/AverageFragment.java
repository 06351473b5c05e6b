/*
 * Shows the student's overall grade average and one average per period, each with a progress bar
 * tinted by how high the average is. setupContent reads the last logged-in user's inner code and
 * checks the hide-average option, then either shows the no-average message or fills in the totals.
 * In the second case it gets the overall average from a Grade, colours the total bar through
 * getColorForAverage, and hands the periods to showPeriods. showPeriods repeats the same
 * compute-and-tint step for each period slot it recognises.
 */
package app.ui.grades;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.FragmentAvgBinding;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.models.students.students.Period;

import app.data.store.StudentDataStore;
import app.ui.fragment.BindingFragment;

import java.util.List;

public class AverageFragment extends BindingFragment<FragmentAvgBinding> {
  public static AverageFragment newInstance() {
    return new AverageFragment();
  }

  @Override
  public int getCount() {
    return R.layout.fragment_avg;
  }

  @Override
  protected void setupContent(Bundle savedInstanceState) {
    StudentDataStore store = new StudentDataStore();
    String innerCode = CodeUtils.getInnerCode(store.getLastLoggedUser().getIdentity());

    // When this is true, only the noAvg message stays visible, the total and period containers are
    // hidden, and no average is computed.
    boolean noAvg = Options.isOptVotiHideAverage(innerCode);

    if (!noAvg) {
      binding.noAvg.setVisibility(View.GONE);
      binding.total.setVisibility(View.VISIBLE);
      binding.containerAvg.setVisibility(View.VISIBLE);

      List<Period> periodsList = store.getPeriods();
      Grade grade = new Grade();
      float avg = grade.getAvg(innerCode);
      binding.setAvg(avg);

      // SRC_IN replaces the drawable's own colour, so the bar takes exactly the colour resource
      // chosen for this average.
      binding.totalProgress.getProgressDrawable()
              .setColorFilter(
                      getResources().getColor(getColorForAverage(avg)), PorterDuff.Mode.SRC_IN);

      showPeriods(periodsList, innerCode, grade);
    } else {
      binding.noAvg.setVisibility(View.VISIBLE);
      binding.total.setVisibility(View.GONE);
      binding.containerAvg.setVisibility(View.GONE);
    }
  }

  @ColorRes
  private int getColorForAverage(float avg) {
    int colorResId;

    if (avg <= 0f) {
      colorResId = R.color.PeterRiver;
    } else if (avg < 5f) {
      colorResId = R.color.insuff;
    } else if (avg >= 6f) {
      colorResId = R.color.buono;
    } else {
      colorResId = R.color.mediocre;
    }

    return colorResId;
  }

  /**
   * Each period fills the first, second or third slot according to its position flags, and a
   * period with none of the flags is ignored. A later period with the same flag overwrites that
   * slot's text and average. Slots with no matching period are left untouched.
   */
  private void showPeriods(List<Period> periodsList, String innerCode, Grade grade) {
    for (Period p : periodsList) {
      if (p.isTerzaPosizione()) {
        binding.text3.setVisibility(View.VISIBLE);
        binding.text3.setText(p.getFinalDescription(requireActivity()));
        binding.terzoQuadrimestre.setVisibility(View.VISIBLE);

        float avgFor = grade.getAvgForPeriod(innerCode, p.getPosition());
        binding.setAvg3(avgFor);

        binding.totalProgressQuadrimestre3
                .getProgressDrawable()
                .setColorFilter(
                        getResources().getColor(getColorForAverage(avgFor)),
                        PorterDuff.Mode.SRC_IN);
      } else if (p.isPrimaPosizione()) {
        binding.text1.setText(p.getFinalDescription(requireActivity()));
        binding.primoQuadrimestre.setVisibility(View.VISIBLE);

        float avgFor = grade.getAvgForPeriod(innerCode, p.getPosition());
        binding.setAvg1(avgFor);

        binding.totalProgressQuadrimestre
                .getProgressDrawable()
                .setColorFilter(
                        getResources().getColor(getColorForAverage(avgFor)),
                        PorterDuff.Mode.SRC_IN);
      } else if (p.isSecondaPosizione()) {
        binding.text2.setVisibility(View.VISIBLE);
        binding.text2.setText(p.getFinalDescription(requireActivity()));
        binding.secondoQuadrimestre.setVisibility(View.VISIBLE);

        float avgFor = grade.getAvgForPeriod(innerCode, p.getPosition());
        binding.setAvg2(avgFor);

        binding.totalProgressQuadrimestre2
                .getProgressDrawable()
                .setColorFilter(
                        getResources().getColor(getColorForAverage(avgFor)),
                        PorterDuff.Mode.SRC_IN);
      }
    }
  }
}
