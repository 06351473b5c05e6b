/*
 * Exposes six views of fragment_meeting as final public fields: a CoordinatorLayout that the
 * subclass fills from the root slot, a last-update label, two TextViews, a RecyclerView and a
 * SwipeRefreshLayout. Static bind and inflate entry points supply the binding. Every entry point
 * without a component forwards DataBindingUtil.getDefaultComponent() to a deprecated overload.
 * That overload hands R.layout.fragment_meeting to ViewDataBinding and casts the returned binding
 * to this type. The concrete subclass finds the views and passes them to the protected
 * constructor, which just stores them.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;

public abstract class FragmentMeetingBinding extends ViewDataBinding {

    /******** Binding Fields ********/
    @NonNull

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull

    public final eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom lastUpdate;
    @NonNull

    public final android.widget.TextView meetingsHide;
    @NonNull

    public final android.widget.TextView noMeetings;
    @NonNull

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;

    /**
     * The subclass must pass the views in this order. meetingsHide and noMeetings are both
     * TextViews, so swapping them would not fail a cast.
     */
    protected FragmentMeetingBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
            @NonNull eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom lastUpdate,
            @NonNull android.widget.TextView meetingsHide,
            @NonNull android.widget.TextView noMeetings,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.lastUpdate = lastUpdate;
        this.meetingsHide = meetingsHide;
        this.noMeetings = noMeetings;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
    }
    public static eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding bind(@NonNull View view) {
        // Same as bind(view, DataBindingUtil.getDefaultComponent()). The explicit-component overload is deprecated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding bind(@NonNull View view, Object bindingComponent) {
        // ViewDataBinding looks up the binding from the layout id; the cast assumes the view
        // belongs to fragment_meeting.
        return (eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_meeting);
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_meeting, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the view comes back detached, and its root layout_ attributes have no
     * parent to apply to.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // null and false stand for the parent and the attach flag.
        return (eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_meeting, null, false, bindingComponent);
    }
}
