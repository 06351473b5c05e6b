/*
 * Shows one week of the week strip for the date it was created with, and takes that date back from
 * the saved state after recreation. The parent's click listener is stored through
 * setDateClickListener and given to the week view only while the fragment is resumed.
 * setSelectedDate marks a day in the view, so it needs the binding to exist.
 */
package app.jalvefen;

import android.os.Bundle;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemWeekBinding;
import eu.dalmelia.classevivastudente.views.WeekCalendarView;

import app.ui.fragment.BindingFragment;

import java.util.Date;

public class WeekFragment extends BindingFragment<ItemWeekBinding> {

    private Date date;
    /**
     * Held here until onResume, so a listener set before the view exists is still applied to it.
     */
    private WeekCalendarView.OnDateClickListener dateClickListener;

    public static WeekFragment newInstance(Date date) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("BUNDLE_DATE", date);
        WeekFragment fragment = new WeekFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onPause() {
        binding.weekView.setOnDateClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.weekView.setOnDateClickListener(dateClickListener);
    }

    public void setDateClickListener(WeekCalendarView.OnDateClickListener listener) {
        this.dateClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.date = (Date) savedInstanceState.getSerializable("BUNDLE_DATE");
        } else if (getArguments() != null) {
            this.date = (Date) getArguments().getSerializable("BUNDLE_DATE");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("BUNDLE_DATE", date);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        binding.weekView.setDate(date);
    }

    @Override
    public int getCount() {
        return R.layout.item_week;
    }

    public void setSelectedDate(Date date) {
        binding.weekView.setSelected(date);
    }
}
