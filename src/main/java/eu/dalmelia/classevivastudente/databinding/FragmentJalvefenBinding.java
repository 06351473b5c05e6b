/*
 * Exposes the six views of fragment_jalvefen as final public fields and offers static ways to
 * obtain them. bind() wraps an already inflated view, and inflate() builds a new one. Each
 * overload without a component forwards DataBindingUtil.getDefaultComponent() to a deprecated
 * overload, which passes R.layout.fragment_jalvefen to ViewDataBinding and casts the result. The
 * concrete subclass maps the views and calls the protected constructor. That constructor only
 * stores them, so all fields are set before the object is returned.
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

/**
 * Typed views of fragment_jalvefen: two ViewPagers, a date label, a last-update label, the inner
 * LinearLayout and the root CoordinatorLayout.
 */
public abstract class FragmentJalvefenBinding extends ViewDataBinding {

    /******** Binding Fields ********/
    @NonNull

    public final androidx.viewpager.widget.ViewPager calendar;
    @NonNull

    public final androidx.viewpager.widget.ViewPager day;
    @NonNull

    public final eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom lastUpdate;
    @NonNull

    public final android.widget.LinearLayout layout;
    @NonNull

    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainCoordinator;
    @NonNull

    public final android.widget.TextView today;

    /**
     * Views arrive from the subclass in this fixed order. calendar and day share a type, so
     * exchanging them would compile and cast without error but swap the two pagers.
     */
    protected FragmentJalvefenBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.viewpager.widget.ViewPager calendar,
            @NonNull androidx.viewpager.widget.ViewPager day,
            @NonNull eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom lastUpdate,
            @NonNull android.widget.LinearLayout layout,
            @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout mainCoordinator,
            @NonNull android.widget.TextView today) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.day = day;
        this.lastUpdate = lastUpdate;
        this.layout = layout;
        this.mainCoordinator = mainCoordinator;
        this.today = today;
    }
    public static eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding bind(@NonNull View view) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_jalvefen. A view from another
        // layout does not yield this type.
        return (eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_jalvefen);
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root is used only to
     * build layout params.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout and returns the binding built for it, which the cast
     * narrows to this type.
     */
    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_jalvefen, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the view comes back detached, and the layout's root layout_
     * attributes have no parent to apply to.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Here null and false take the place of the parent and the attach flag.
        return (eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_jalvefen, null, false, bindingComponent);
    }
}
