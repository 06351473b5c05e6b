/*
 * Typed handle for the item_nota_date layout, holding author, date and note text views and a Note
 * slot that a subclass fills through setNota. The static factories inflate R.layout.item_nota_date
 * through ViewDataBinding.inflateInternal, or bind an inflated view, and cast the result. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent().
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

public abstract class ItemNotaDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView note;
    /**
     * Stays null until a subclass assigns it; getNota returns it as is.
     */
    protected Note mNota;

    protected ItemNotaDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView author, TextView date, TextView note
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.date = date;
        this.note = note;
    }

    /**
     * Implementations must write the argument to mNota, because getNota reads only that field.
     */
    public abstract void setNota(@Nullable Note nota);

    @Nullable
    public Note getNota() {
        return mNota;
    }

    @NonNull
    public static ItemNotaDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotaDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast assumes item_nota_date maps to this binding type.
        return (ItemNotaDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nota_date, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNotaDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotaDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false give a detached view that the caller attaches itself.
        return (ItemNotaDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nota_date, null, false,
                bindingComponent);
    }

    public static ItemNotaDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotaDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view rather than inflating one; the view has to come from
        // item_nota_date.
        return (ItemNotaDateBinding)bind(bindingComponent, view, R.layout.item_nota_date);
    }
}
