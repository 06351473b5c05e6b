/*
 * Feeds a ViewPager with a recent-grades page at position 0, followed by one detail page per
 * period added through addPeriods. For both fragments and titles, any position after 0 maps to the
 * period at position minus one. instantiateItem first looks for a fragment the FragmentManager
 * already holds under that page's tag, and creates a new one only when none is found.
 */
package app.ui.subjects;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Period;

import app.ui.grades.GradesFragment;
import app.ui.grades.PeriodDetailFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OverviewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Period> periods;
    private FragmentManager fragmentManager;
    private Context context;

    public OverviewPagerAdapter(Context context, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.context = context;
        fragmentManager = supportFragmentManager;
        periods = new ArrayList<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The tag is the period code for period pages and a fixed tag for the first page.
        String tag = position > 0 ? getPeriod(position).getCode() : "VOTI_RECENTI";
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment != null) {
            return fragment;
        }

        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return position > 0 ? PeriodDetailFragment.newInstance(getPeriod(position)) : GradesFragment.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.title_ultime_valutazioni);
        } else {
            return getPeriod(position).getFinalDescription(context);
        }
    }

    @Override
    public int getCount() {
        // With no periods the pager shows nothing, not even the recent page; with two periods the
        // count is 3.
        return periods.size() > 0 ? periods.size() + 1 : 0;
    }

    public Period getPeriod(int position) {
        // Position must be at least 1; position 1 maps to the first period.
        return periods.get(position - 1);
    }

    public void addPeriods(Collection<Period> periods) {
        // Appends without removing earlier periods; notifyDataSetChanged makes the pager ask for
        // the count and pages again.
        this.periods.addAll(periods);
        notifyDataSetChanged();
    }
}
