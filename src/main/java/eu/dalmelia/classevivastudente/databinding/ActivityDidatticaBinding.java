/*
 * Holds final references to the five views of the activity_didattica layout. Static factories
 * create the binding through the data binding library, either by inflating that layout or by
 * wrapping a view already inflated from it. Subclasses pass the views into the protected
 * constructor, which only stores them.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDidatticaBinding extends ViewDataBinding {
    /**
     * Views are public and final, so callers reach them directly, for example
     * binding.recyclerView, and cannot replace them.
     */
    public final eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom lastUpdate;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainCoordinator;
    public final android.widget.TextView noDidactics;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observable-field tracking
     * from it.
     */
    protected ActivityDidatticaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom lastUpdate
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainCoordinator
        , android.widget.TextView noDidactics
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastUpdate = lastUpdate;
        this.mainCoordinator = mainCoordinator;
        this.noDidactics = noDidactics;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
    }

    /**
     * Delegates with the default component from DataBindingUtil; root and attachToRoot keep their
     * LayoutInflater meaning.
     */
    public static ActivityDidatticaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    public static ActivityDidatticaBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDidatticaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityDidatticaBinding>inflateInternal(inflater, eu.dalmelia.classevivastudente.R.layout.activity_didattica, root, attachToRoot, component);
    }
    @Deprecated
    public static ActivityDidatticaBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityDidatticaBinding>inflateInternal(inflater, eu.dalmelia.classevivastudente.R.layout.activity_didattica, null, false, component);
    }
    /**
     * Wraps an existing view inflated from activity_didattica instead of inflating a new one.
     */
    public static ActivityDidatticaBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDidatticaBinding bind(android.view.View view, Object component) {
        // The cast narrows the library's general binding to this type for the fixed layout id.
        return (ActivityDidatticaBinding)bind(component, view, eu.dalmelia.classevivastudente.R.layout.activity_didattica);
    }
}
