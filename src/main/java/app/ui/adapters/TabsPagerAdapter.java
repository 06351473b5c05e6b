/*
 * Pages the grade screens: position 0 holds an AverageFragment and, unless singleTab is set,
 * position 1 holds a GradeGraphFragment, each created on first request and then cached.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.grades.AverageFragment;
import app.ui.grades.GradeGraphFragment;

public class TabsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private Fragment[] fragments;
    private boolean singleTab;

    public TabsPagerAdapter(FragmentManager fm, int behavior, boolean singleTab) {
        super(fm, behavior);
        this.singleTab = singleTab;
        // The cache length matches the page count from getCount(): 1 or 2.
        fragments = new Fragment[singleTab ? 1 : 2];
    }

    @Override
    public int getCount() {
        return singleTab ? 1 : 2;
    }

    // Fragments are created lazily and cached per position
    @Override
    public Fragment getItem(int i) {
        // Positions outside the cache, such as -1, or 1 when singleTab is set, get a new
        // AverageFragment that is not stored.
        if (i == -1 || i >= fragments.length)
            return AverageFragment.newInstance();
        else {
            if (fragments[i] != null)
                return fragments[i];
            else {
                if (i == 0)
                    return (fragments[i] = AverageFragment.newInstance());
                else
                    return (fragments[i] = GradeGraphFragment.newInstance());
            }
        }
    }
}
