package app.ui.meetings;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import eu.dalmelia.classevivastudente.R;

import app.meeting.MeetingFragment;
import app.meeting.MeetingsFragment;
import app.ui.callbacks.Refreshable;

/**
 * Two pages: general meetings at position 0, individual meetings at position 1.
 */
public class MeetingsPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    /**
     * A slot is filled only when getItem creates that page, so refresh skips empty slots and fragments
     * that are not Refreshable.
     */
    private Fragment[] fragments;

    public MeetingsPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, 1);

        this.context = context;

        this.fragments = new Fragment[2];
    }

    @Override
    public int getCount() {
        // Must stay equal to the fragments array length, or getItem will write outside it.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is the general title. Every other position gets the individual title.
        return context.getString(position == 0 ? R.string.lbl_colloqui_generali : R.string.lbl_colloqui_individuali);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        if (position == 0) {
            fragment = MeetingsFragment.newInstance();
        } else {
            fragment = MeetingFragment.newInstance();
        }

        // Keeps the newest fragment for each position, replacing any earlier one.
        fragments[position] = fragment;

        return fragment;
    }

    public void refresh() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refresh();
            }
        }
    }

}
