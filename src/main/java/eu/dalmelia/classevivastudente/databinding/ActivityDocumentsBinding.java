/*
 * Holds typed references to the views of the activity_documents layout and offers static factories
 * that either inflate that layout or attach to a root that is already inflated. Every factory ends
 * in the data binding library's inflateInternal or bind with R.layout.activity_documents, and the
 * library returns the concrete subclass that fills these fields. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and then delegate to the deprecated
 * overloads, so both paths reach the same code.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom;

public abstract class ActivityDocumentsBinding extends ViewDataBinding {
    public final RelativeTimeTextViewCustom lastUpdate;

    public final CoordinatorLayout mainCoordinator;

    public final TextView noDocuments;

    public final LinearLayout progressDocuments;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeToRefresh;

    /**
     * Receives every view already cast by the subclass, in this parameter order rather than layout
     * order; _localFieldCount tells the base class how many observable fields to watch, and
     * ActivityDocumentsBindingImpl passes 0.
     */
    protected ActivityDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeTimeTextViewCustom lastUpdate, CoordinatorLayout mainCoordinator, TextView noDocuments,
            LinearLayout progressDocuments, RecyclerView recyclerView, SwipeRefreshLayout swipeToRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastUpdate = lastUpdate;
        this.mainCoordinator = mainCoordinator;
        this.noDocuments = noDocuments;
        this.progressDocuments = progressDocuments;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
    }

    /**
     * With attachToParent true the new root is added to root; with false, root is still used to
     * build the layout params of the returned view.
     */
    @NonNull
    public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object component) {
        return (ActivityDocumentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_documents, root, attachToParent, component);
    }

    /**
     * Passes a null parent and false, so the layout attributes of the root element are not
     * resolved against any parent, and the caller attaches the view itself.
     */
    @NonNull
    public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDocumentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_documents, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_documents layout; the library rejects a
     * view from another layout with an exception instead of returning a wrong binding.
     */
    public static ActivityDocumentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDocumentsBinding)ViewDataBinding.bind(component, view, R.layout.activity_documents);
    }
}
