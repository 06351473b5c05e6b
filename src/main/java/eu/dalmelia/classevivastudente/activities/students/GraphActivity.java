/*
 * Builds a stacked bar chart of dated events for each month from September to June. The event list
 * and a set of days come from the launching intent or from saved state, and onCreate stores them
 * in two fields before calling retrieveData. retrieveData counts only entries dated no later than
 * now into month-keyed sparse arrays, one per event type plus one net value per month. It then
 * hands these to setupChart, which builds one bar per month and configures the chart view.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.databinding.ActivityGraphBinding;
import eu.dalmelia.classevivastudente.models.students.students.Absence;

import app.ui.callbacks.Dismissible;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GraphActivity extends BaseActivity<ActivityGraphBinding> implements Dismissible {
    private List<Absence> absences;
    private Set<Date> days;

    /**
     * The absence list must actually be an ArrayList of Parcelable items, otherwise the cast
     * throws ClassCastException; the days are copied into a new ArrayList so the set can go in as
     * a Serializable extra.
     */
    public static Intent newIntent(final Context launcher, final List<Absence> absences, Set<Date> days) {
        return new Intent(launcher, GraphActivity.class)
                .putParcelableArrayListExtra("BUNDLE_ABSENCES", (ArrayList<? extends Parcelable>) absences)
                .putExtra("BUNDLE_DAYS", new ArrayList<>(days));
    }

    @Override
    public int getCount() {
        return R.layout.activity_graph;
    }

    private void retrieveData() {
        // All four arrays are keyed by Calendar.MONTH, from 0 for January to 11 for December. A
        // missing key reads as 0, so each counter can be bumped with put(get + 1) without being
        // initialised; the capacity of 10 only presizes.
        SparseIntArray monthsAssenze = new SparseIntArray(10);
        SparseIntArray absenzeSparse = new SparseIntArray(10);
        SparseIntArray ritardiSparse = new SparseIntArray(10);
        SparseIntArray usciteSparse = new SparseIntArray(10);

        for (Absence absence : absences) {
            // read the date
            Calendar cal = Calendar.getInstance();
            cal.setTime(absence.getDate());
            // Only the month is read, so events from different years that fall in the same month
            // share one key; the days loop below does the same.
            int month = cal.get(Calendar.MONTH);

            // if the date is not after today, put the count to the sparse, otherwise ignore
            final boolean beforeToday = Calendar.getInstance().getTime().compareTo(absence.getDate()) >= 0;
            // The comparison is against the current instant, not midnight, so an event timestamped
            // later today is still excluded.
            if (beforeToday) {
                // ABA0 and ABU0 each get their own counter; every other event code falls into
                // ritardiSparse.
                if (absence.getType() == Absence.EventCode.ABA0) {
                    absenzeSparse.put(month, absenzeSparse.get(month) + 1);
                } else if (absence.getType() == Absence.EventCode.ABU0) {
                    usciteSparse.put(month, usciteSparse.get(month) + 1);
                } else {
                    ritardiSparse.put(month, ritardiSparse.get(month) + 1);
                }
                // update the total count
                monthsAssenze.put(month, monthsAssenze.get(month) - 1);
            }
        }

        for (Date day : days) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(day);

            int month = cal.get(Calendar.MONTH);

            final boolean beforeToday = Calendar.getInstance().getTime().compareTo(day) >= 0;
            if (beforeToday) {
                monthsAssenze.put(month, monthsAssenze.get(month) + 1);
            }

        }

        setupChart(monthsAssenze, absenzeSparse, ritardiSparse, usciteSparse);
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);

        // A saved bundle takes priority over the launching intent, so a recreated activity
        // rebuilds the chart from the lists stored in onSaveInstanceState.
        if (instance != null) {
            absences = instance.getParcelableArrayList("BUNDLE_ABSENCES");
            days = new HashSet<Date>(instance.getParcelableArrayList("BUNDLE_DAYS"));
        } else {
            if (getIntent() != null) {
                absences = getIntent().getParcelableArrayListExtra("BUNDLE_ABSENCES");
                days = new HashSet<Date>(getIntent().getParcelableArrayListExtra("BUNDLE_DAYS"));
            }
        }

        // retrieveData iterates both fields, so it has to run after they are assigned.
        retrieveData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelableArrayList accepts only an ArrayList and putSerializable needs a
        // Serializable, hence the copies of the List and Set fields.
        outState.putParcelableArrayList("BUNDLE_ABSENCES", new ArrayList<Absence>(absences));
        outState.putSerializable("BUNDLE_DAYS", new ArrayList<Date>(days));
    }

    private void setupChart(final SparseIntArray monthsAssenze, SparseIntArray absenze,
                            SparseIntArray ritardi, SparseIntArray uscite) {
        // init the chart
        List<BarEntry> barEntries = new ArrayList<>();

        String[] monthsArray = getResources().getStringArray(R.array.months_info_graph);

        // set up the entries
        for (int i = 0; i < 10; i++) {
            // Index i maps to a month starting from 8: i = 0 gives 8 (September), i = 3 gives 11
            // (December), i = 4 wraps to 0 (January) and i = 9 gives 5 (June). monthsArray must
            // therefore hold at least ten labels in that order.
            int month = (i + 8) % 12;
            int ass = absenze.get(month);
            int rit = ritardi.get(month);
            int usc = uscite.get(month);
            int tot = monthsAssenze.get(month);
            // Bars sit at x = 1 to 10 rather than 0 to 9, and each stacks the three event counts
            // followed by the net days value, in the same order as the colours set below.
            barEntries.add(new BarEntry(i + 1,
                    new float[]{ass, rit, usc, tot}, monthsArray[i]));
        }

        // Set up the data in the chart.
        BarDataSet barDataSet = new BarDataSet(barEntries, getString(R.string.lbl_absences));
        barDataSet.setStackLabels(new String[]{getString(R.string.lbl_absences), getString(R.string.lbl_ritardo), getString(R.string.lbl_total_absences), getString(R.string.lbl_uscita)});

        // set the colors to be used for the info graph
        barDataSet.setColors(
                ResourcesCompat.getColor(getResources(), R.color.assenza, getTheme()),
                ResourcesCompat.getColor(getResources(), R.color.ritardo, getTheme()),
                ResourcesCompat.getColor(getResources(), R.color.uscita, getTheme()),
                ResourcesCompat.getColor(getResources(), R.color.buono, getTheme()));
        barDataSet.setValues(barEntries);
        barDataSet.setValueTextSize(12F);
        // An alpha of 0 makes the tap highlight invisible.
        barDataSet.setHighLightAlpha(0);
        barDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            // Only positive segments get a label, rounded to a whole number, so zero counts and a
            // negative days-minus-events value show no text.
            if (value > 0) {
                return String.format(Locale.getDefault(), "%.0f", value);
            }
            return "";
        });

        barDataSet.setValueTextColor(getResources().getColor(R.color.colorText));

        List<IBarDataSet> iBarDataSet = new ArrayList<>();
        iBarDataSet.add(barDataSet);

        BarData barData = new BarData(iBarDataSet);
        binding.chart.setData(barData);

        // remove the external description of the chart
        binding.chart.getDescription().setEnabled(false);
        binding.chart.getLegend().setEnabled(false);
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
        // Asks for one label per bar.
        binding.chart.getXAxis().setLabelCount(10);
        binding.chart.getXAxis().setTextColor(getResources().getColor(R.color.colorText));

        // add information about the values
        binding.chart.getXAxis().setValueFormatter((value, axis) -> {
            // The bars' x offset of one is undone here, so x = 1 gives position 0, the first month
            // label. Any value whose position falls outside the array gets an empty label.
            int position = (int) value - 1;
            if (position >= 0 && position < monthsArray.length) {
                return monthsArray[position];
            }
            return "";
        });

        binding.chart.setNoDataText(getString(R.string.lbl_no_data_available));
    }

    /**
     * Shows an information that there's no internet connection to download the data from
     */
    @Override
    public void dismiss() {
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
    }
}
