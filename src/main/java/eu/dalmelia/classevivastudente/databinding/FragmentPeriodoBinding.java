/*
 * Gives typed access to the two id-tagged views of fragment_periodo, a TextView and a
 * RecyclerView; the layout's root is not kept as a field here. Static bind and inflate methods
 * without a component forward DataBindingUtil.getDefaultComponent() to deprecated overloads. Those
 * overloads pass R.layout.fragment_periodo to ViewDataBinding and cast the binding it returns. The
 * subclass locates the views and passes them to the protected constructor, which only stores them.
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

public abstract class FragmentPeriodoBinding extends ViewDataBinding {

    /******** Binding Fields ********/
    @NonNull

    public final android.widget.TextView noVotes;
    @NonNull

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * noVotes comes before recyclerView; the subclass passes slot 2 and then slot 1 to match.
     */
    protected FragmentPeriodoBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView noVotes,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noVotes = noVotes;
        this.recyclerView = recyclerView;
    }
    public static eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding bind(@NonNull View view) {
        // Uses the component from DataBindingUtil.getDefaultComponent(). The deprecated overload takes one directly.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding bind(@NonNull View view, Object bindingComponent) {
        return (eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_periodo);
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_periodo, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the view comes back detached, and its root layout_ attributes have no
     * parent to apply to.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // null and false stand for the parent and the attach flag.
        return (eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_periodo, null, false, bindingComponent);
    }
}
