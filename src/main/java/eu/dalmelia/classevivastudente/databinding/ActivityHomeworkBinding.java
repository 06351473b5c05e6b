/*
 * Binding for the activity_homework layout, exposing the root CoordinatorLayout, the
 * SwipeRefreshLayout, the RecyclerView inside it and the noHomework TextView. Static factories
 * inflate R.layout.activity_homework or attach to an inflated root through the data binding
 * library, and the library returns ActivityHomeworkBindingImpl. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which do the
 * work.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.dalmelia.classevivastudente.R;

public abstract class ActivityHomeworkBinding extends ViewDataBinding {
    public final CoordinatorLayout mainCoordinator;

    public final TextView noHomework;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeToRefresh;

    /**
     * The arguments arrive already cast and in this order; ActivityHomeworkBindingImpl takes them
     * from slots 0, 3, 2 and 1 and passes 0 observable fields.
     */
    protected ActivityHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout mainCoordinator, TextView noHomework, RecyclerView recyclerView,
            SwipeRefreshLayout swipeToRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainCoordinator = mainCoordinator;
        this.noHomework = noHomework;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
    }

    /**
     * With attachToParent true the inflated root is added to root at once; otherwise root is only
     * used to build layout params.
     */
    @NonNull
    public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object component) {
        return (ActivityHomeworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework, root, attachToParent, component);
    }

    /**
     * Gives a detached root with no parent layout params, ready to be attached by the caller.
     */
    @NonNull
    public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHomeworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework, null, false, component);
    }

    /**
     * The view has to be the root of an inflated activity_homework layout; the library refuses
     * views from other layouts with an exception.
     */
    public static ActivityHomeworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeworkBinding)ViewDataBinding.bind(component, view, R.layout.activity_homework);
    }
}
