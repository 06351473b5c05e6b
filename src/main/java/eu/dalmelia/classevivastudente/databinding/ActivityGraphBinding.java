/*
 * Binding for the activity_graph layout, exposing its MPAndroidChart BarChart and the root
 * CoordinatorLayout. Every static factory inflates or binds R.layout.activity_graph through the
 * data binding library, and the overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent().
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarChart;

import eu.dalmelia.classevivastudente.R;

public abstract class ActivityGraphBinding extends ViewDataBinding {
    public final BarChart chart;

    public final CoordinatorLayout mainCoordinator;

    /**
     * ActivityGraphBindingImpl supplies the chart from slot 1 and the coordinator from slot 0,
     * with a local field count of 0.
     */
    protected ActivityGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart chart,
            CoordinatorLayout mainCoordinator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.mainCoordinator = mainCoordinator;
    }

    /**
     * When attachToParent is false, root only provides layout params and the caller adds the
     * returned root view.
     */
    @NonNull
    public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object component) {
        return (ActivityGraphBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_graph, root, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the root view is detached when it is returned.
     */
    @NonNull
    public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGraphBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_graph, null, false, component);
    }

    /**
     * Expects the root of an inflated activity_graph layout; the cast holds because the library
     * looks the binding up by this layout id.
     */
    public static ActivityGraphBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGraphBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGraphBinding)ViewDataBinding.bind(component, view, R.layout.activity_graph);
    }
}
