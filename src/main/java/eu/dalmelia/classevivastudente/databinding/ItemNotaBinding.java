/*
 * Typed handle for the item_nota layout: the constructor fixes author, note and status view
 * references once, and a Note slot is left for a subclass to fill through setNota. The static
 * inflate and bind factories hand R.layout.item_nota to ViewDataBinding and cast the result. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
import eu.dalmelia.classevivastudente.models.students.students.Note;

public abstract class ItemNotaBinding extends ViewDataBinding {
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView note;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView status;
    /**
     * Stays null until a subclass assigns it; getNota returns it unchanged.
     */
    protected Note mNota;

    protected ItemNotaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView author, TextView note, androidx.appcompat.widget.AppCompatImageView status
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.note = note;
        this.status = status;
    }

    /**
     * Implementations must store the argument in mNota, because getNota reads only that field.
     */
    public abstract void setNota(@Nullable Note nota);

    @Nullable
    public Note getNota() {
        return mNota;
    }

    @NonNull
    public static ItemNotaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates under root, attaching only when attachToRoot is true; the cast assumes
        // item_nota maps to this binding type.
        return (ItemNotaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nota, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemNotaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false give a detached view with no parent layout params.
        return (ItemNotaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nota, null, false,
                bindingComponent);
    }

    public static ItemNotaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses an already inflated view instead of inflating; the view must come from item_nota
        // for the cast to hold.
        return (ItemNotaBinding)bind(bindingComponent, view, R.layout.item_nota);
    }
}
