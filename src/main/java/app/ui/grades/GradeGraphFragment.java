/*
 * Draws a bar chart with one bar per subject, each bar as tall as that subject's weighted grade
 * average. loadChart clears the chart, loads the subjects from StudentDataStore and asks
 * updateEmptyState whether to show a message instead. Only when that returns false does it build
 * the labels and averages and wrap them in a BarColorDataSet with three theme colours. It then
 * sets up the chart with bare axes and short subject labels. calculateAverage gives each bar its
 * value, and the x-axis formatter maps bar positions back to the label array built in the same
 * pass.
 */
package app.ui.grades;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding;
import eu.dalmelia.classevivastudente.misc.BarColorDataSet;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

import app.data.store.StudentDataStore;
import app.ui.fragment.BindingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GradeGraphFragment extends BindingFragment<FragmentGraphGradeBinding> {

  public static GradeGraphFragment newInstance() {
    return new GradeGraphFragment();
  }

  @Override
  public int getCount() {
    return R.layout.fragment_graph_grade;
  }

  @Override
  protected void setupContent(Bundle savedInstanceState) {
    loadChart();
  }

  private void loadChart() {
    // Clearing first means a repeat call never leaves the previous data on screen, even when
    // updateEmptyState stops the build.
    binding.chart.clear();
    List<BarEntry> barEntries = new ArrayList<>();
    StudentDataStore store = new StudentDataStore();
    List<Subject> subjectList = store.getSubjects();

    if (updateEmptyState(store, subjectList)) return;
    binding.noGraph.setVisibility(View.GONE);

    String[] subjectNames = new String[subjectList.size()];
    Map<Subject, Float> averages = new HashMap<>();

    // Axis labels use at most the first three letters of each subject
    for (int i = 0; i < subjectList.size(); i++) {
      // Example: "Storia" becomes "Sto", while a two-letter description such as "IT" is kept
      // whole, so substring never runs past the end.
      int length = 3;
      if (subjectList.get(i).getDescription().length() < 3) {
        length = subjectList.get(i).getDescription().length();
      }
      subjectNames[i] = subjectList.get(i).getDescription().substring(0, length);
      float sum = calculateAverage(subjectList.get(i).getGrades());
      averages.put(subjectList.get(i), sum);
    }

    for (int i = 0; i < subjectList.size(); i++) {
      if (averages.get(subjectList.get(i)) == null) continue;
      // Bars sit at x = index + 1, so the first subject is at x = 1, and each entry also carries
      // its subject label.
      barEntries.add(
              new BarEntry(
                      i + 1.0f,
                      new float[] {averages.get(subjectList.get(i))},
                      subjectNames[i]));
    }

    BarColorDataSet barColorDataSet = new BarColorDataSet(barEntries, "medie");
    barColorDataSet.setColors(
            ResourcesCompat.getColor(
                    getResources(), eu.dalmelia.classevivastudente.R.color.insuff, requireActivity()
            .getTheme()),
            ResourcesCompat.getColor(
                    getResources(), R.color.mediocre, requireActivity().getTheme()),
            ResourcesCompat.getColor(
                    getResources(), R.color.buono, requireActivity().getTheme()));
    barColorDataSet.setValues(barEntries);
    barColorDataSet.setValueTextSize(12f);
    barColorDataSet.setHighLightAlpha(0);

    // Values are shown rounded to whole numbers, so 7.33 becomes "7". A zero average, as for a
    // subject with no counted grades, gets an empty label so its empty bar shows no number.
    barColorDataSet.setValueFormatter(
            (value, entry, dataSetIndex, viewPortHandler) -> {
              if (value > 0) {
                return String.format(Locale.getDefault(), "%.0f", value);
              } else {
                return "";
              }
            });

    barColorDataSet.setValueTextColor(getResources().getColor(R.color.colorText));

    List<IBarDataSet> iBarDataSets = new ArrayList<>();
    iBarDataSets.add(barColorDataSet);
    BarData barData = new BarData(iBarDataSets);

    binding.chart.setData(barData);

    // Hide description and legend
    binding.chart.getDescription().setEnabled(false);
    binding.chart.getLegend().setEnabled(false);

    // Remove grid and axis lines
    binding.chart.getAxisLeft().setDrawGridLines(false);
    binding.chart.getAxisLeft().setDrawAxisLine(false);
    binding.chart.getAxisLeft().setDrawLabels(false);

    binding.chart.getAxisRight().setDrawGridLines(false);
    binding.chart.getAxisRight().setDrawAxisLine(false);
    binding.chart.getAxisRight().setDrawLabels(false);

    binding.chart.getXAxis().setDrawGridLines(false);
    binding.chart.getXAxis().setDrawAxisLine(false);
    binding.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    binding.chart.getXAxis().setDrawLabels(true);
    binding.chart.getXAxis().setLabelCount(subjectNames.length);
    binding.chart.getXAxis().setTextColor(getResources().getColor(R.color.colorText));

    // Bars start at x = 1, so shift back to the label index
    binding.chart
            .getXAxis()
            .setValueFormatter(
                    (value, axis) -> {
                      // Example: a bar at x = 3 gives index 2, the third subject, while positions
                      // outside the array, such as x = 0, get no label.
                      int index = (int) value - 1;
                      if (index >= 0 && index < subjectNames.length) {
                        return subjectNames[index];
                      }
                      return "";
                    });
    binding.chart.setNoDataText(getString(R.string.lbl_no_data_available));
  }

  /**
   * Weighted mean of the grades whose value is positive and whose event code is GRV0 or GRV1; all
   * other grades are skipped. Example: 8 with weight 1 and 6 with weight 0.5 give (8 + 3) / 1.5 ≈
   * 7.33. With no counted grades the divisor stays 0, so the result is 0 rather than 0/0, which
   * would be NaN.
   */
  private float calculateAverage(List<Grade> grades) {
    float sum = 0f;
    float divisor = 0f;
    for (Grade grade : grades) {
      if (grade.getValue() > 0
              && (Grade.EventCode.GRV0.equals(grade.getEvtCode())
              || Grade.EventCode.GRV1.equals(grade.getEvtCode()))) {
        sum += (grade.getValue() * grade.getWeightFactor());
        divisor += grade.getWeightFactor();
      }
    }
    return divisor != 0 ? sum / divisor : 0f;
  }

  /**
   * Returns true when the chart must not be built. The hide-average option is checked before the
   * subject list, so that message wins even when subjects exist. Otherwise an empty list gets the
   * no-data message, and on false the message view is hidden.
   */
  private boolean updateEmptyState(StudentDataStore store, List<Subject> subjectList) {
    if (Options.isOptVotiHideAverage(
            CodeUtils.getInnerCode(store.getLastLoggedUser().getIdentity()))) {
      binding.noGraph.setVisibility(View.VISIBLE);
      binding.noGraph.setText(
              requireActivity().getResources().getString(R.string.lbl_media_disattivata_dalla_scuola));
      return true;
    }

    if (subjectList.isEmpty()) {
      binding.noGraph.setVisibility(View.VISIBLE);
      binding.noGraph.setText(
              requireActivity().getResources().getString(R.string.lbl_nessun_dato_disponibile));
      return true;
    }

    binding.noGraph.setVisibility(View.GONE);
    return false;
  }
}
