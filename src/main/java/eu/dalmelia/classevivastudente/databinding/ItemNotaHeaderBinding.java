/*
 * Typed handle for the item_nota_header layout, holding a single text view and no bound variable.
 * The static inflate and bind factories pass R.layout.item_nota_header to ViewDataBinding and cast
 * the result. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public abstract class ItemNotaHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    /**
     * The text view is handed in already found, so no lookup happens here; _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected ItemNotaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static ItemNotaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates under root, attaching only when attachToRoot is true; the cast assumes
        // item_nota_header maps to this binding type.
        return (ItemNotaHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nota_header, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNotaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false leave the header detached, for the caller to attach.
        return (ItemNotaHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nota_header, null,
                false, bindingComponent);
    }

    public static ItemNotaHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotaHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view instead of inflating; the view must come from item_nota_header.
        return (ItemNotaHeaderBinding)bind(bindingComponent, view, R.layout.item_nota_header);
    }
}
