/*
 * Gives typed access to three views of fragment_graph_grade: a bar chart, a TextView and a
 * FrameLayout that the subclass fills from the root slot. Callers get an instance either by
 * binding an existing view or by inflating the layout. Each entry point without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload
 * hands R.layout.fragment_graph_grade to ViewDataBinding and casts the result. The fields are
 * final and set once in the constructor, which the concrete subclass calls after mapping the
 * views.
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

public abstract class FragmentGraphGradeBinding extends ViewDataBinding {

    /******** Binding Fields ********/
    @NonNull

    public final com.github.mikephil.charting.charts.BarChart chart;
    @NonNull

    public final android.widget.TextView noGraph;
    @NonNull

    public final android.widget.FrameLayout total;

    /**
     * Stores the three views as given; the subclass passes 0 as _localFieldCount and passes the
     * root FrameLayout as total.
     */
    protected FragmentGraphGradeBinding(Object _bindingComponent, @NonNull View _root,
                int _localFieldCount
        , @NonNull com.github.mikephil.charting.charts.BarChart chart, @NonNull android.widget.TextView noGraph, @NonNull android.widget.FrameLayout total
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.noGraph = noGraph;
        this.total = total;
    }
    public static eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding bind(@NonNull View view) {
        // Uses the component from DataBindingUtil.getDefaultComponent(). The overload below takes an explicit one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets ViewDataBinding pick the binding for this view; the cast assumes the view
     * came from fragment_graph_grade.
     */
    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding bind(@NonNull View view, Object bindingComponent) {
        return (eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_graph_grade);
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout params, and root may be null.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_graph_grade, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the view comes back detached, because the overload below passes null
     * and false.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_graph_grade, null, false, bindingComponent);
    }
}
