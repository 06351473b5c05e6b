/*
 * Typed handle for the item_jalvefen_assenza layout: the constructor fixes five view references
 * once, and an Absence slot is left for a subclass to fill through setAbsence and read back
 * through getAbsence. Instances come from the static inflate and bind factories, which pass the
 * layout id to ViewDataBinding and cast the result. The overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to their deprecated twins, so every path ends in
 * the same two library calls.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Absence;

/**
 * Binding for item_jalvefen_assenza: a color icon, a container and number, reason and type
 * texts, all fed by the held absence.
 */
public abstract class ItemJalvefenAssenzaBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView color;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView reason;
    @NonNull
    public final TextView type;
    /**
     * Stays null until a subclass assigns it; getAbsence returns whatever is stored here,
     * unchanged.
     */
    protected Absence mAbsence;

    /**
     * _localFieldCount goes straight to the ViewDataBinding constructor, and the views arrive
     * already picked out of the inflated tree, so none of them is looked up here.
     */
    protected ItemJalvefenAssenzaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView color, FrameLayout container, TextView number
        , TextView reason, TextView type
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.color = color;
        this.container = container;
        this.number = number;
        this.reason = reason;
        this.type = type;
    }

    /**
     * Subclasses implement this; because getAbsence reads only mAbsence, an implementation has to
     * store the argument there for the getter to return it.
     */
    public abstract void setAbsence(@Nullable Absence absence);

    @Nullable
    public Absence getAbsence() {
        return mAbsence;
    }

    @NonNull
    public static ItemJalvefenAssenzaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemJalvefenAssenzaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_jalvefen_assenza under root, attaching only when
        // attachToRoot is true; the cast holds only if that layout maps to this binding type.
        return (ItemJalvefenAssenzaBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_jalvefen_assenza, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemJalvefenAssenzaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemJalvefenAssenzaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passing a null parent and false leaves the inflated row detached, for callers that
        // attach it themselves.
        return (ItemJalvefenAssenzaBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_jalvefen_assenza, null, false, bindingComponent);
    }

    /**
     * The view must have been inflated from item_jalvefen_assenza.
     */
    public static ItemJalvefenAssenzaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemJalvefenAssenzaBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Looks up a binding for an existing view by the same layout id instead of inflating a new
        // one.
        return (ItemJalvefenAssenzaBinding)bind(bindingComponent, view, R.layout.item_jalvefen_assenza);
    }
}
