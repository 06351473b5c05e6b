/*
 * Hosts a view pager of code tabs for one card and links the pager to the host activity's tab
 * layout and toolbar. onCreate reads the card from saved state or the arguments before
 * onCreateView calls setupContent. setupContent then builds a CodeTabsAdapter with the child
 * fragment manager and sets up the tabs. setupTabs uses tabListener and navListener from
 * BoundCallbackFragment, so the host must implement TabLayoutProvider and ToolbarProvider.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.overview.CodeTabsAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.FragmentSpBinding;
import eu.dalmelia.classevivastudente.models.students.students.Card;

public class CardTabsFragment extends BoundCallbackFragment<FragmentSpBinding>
{
    private CodeTabsAdapter pagerAdapter;
    private Card card;

    public static CardTabsFragment newInstance(Card card)
    {
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_CARD", card);

        CardTabsFragment cardTabsFragment = new CardTabsFragment();
        cardTabsFragment.setArguments(args);

        return cardTabsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Sets the same fixed activity title each time the fragment is created.
        getActivity().setTitle("Badge");

        if (savedInstanceState != null)
        {
            card = savedInstanceState.getParcelable("BUNDLE_CARD");
        }
        else if (getArguments() != null)
        {
            card = getArguments().getParcelable("BUNDLE_CARD");
        }
    }

    @Override
    protected void setupContent(@Nullable Bundle savedInstanceState)
    {
        // The child fragment manager makes the tab pages belong to this fragment rather than to
        // the activity.
        pagerAdapter = new CodeTabsAdapter(getContext(), getChildFragmentManager(), card);
        binding.viewpager.setAdapter(pagerAdapter);

        setupTabs();
    }

    private void setupTabs()
    {
        tabListener.getTabLayout().setTabMode(TabLayout.MODE_FIXED);
        tabListener.getTabLayout().setupWithViewPager(binding.viewpager);
        tabListener.getTabLayout().setVisibility(View.VISIBLE);

        // The cast requires the toolbar to have AppBarLayout layout params, and setScrollFlags
        // replaces any earlier flags with ENTER_ALWAYS alone.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) navListener.getToolbar().getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    @Override
    public int getCount()
    {
        return R.layout.fragment_sp;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Uses the key that onCreate reads, so a recreated fragment rebuilds the adapter with the
        // same card.
        outState.putParcelable("BUNDLE_CARD", card);
    }
}
