/*
 * Declares the view fields and bound variables for the item_materia row, which shows a subject
 * with its average, plus static inflate and bind entry points. The subclass constructor passes in
 * the seven views after mapping the layout. mAvg and mMateria store what its setters receive and
 * what its binding pass reads. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated variants, which call inflateInternal or bind with
 * R.layout.item_materia.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

public abstract class ItemMateriaBinding extends ViewDataBinding {
    public final android.widget.TextView avgTxt;
    public final androidx.appcompat.widget.AppCompatImageView color;
    public final android.widget.TextView docente;
    public final android.widget.TextView materiaTxt;
    public final android.widget.FrameLayout progress;
    public final android.widget.ProgressBar progressBar;
    public final androidx.appcompat.widget.AppCompatImageView trend;
    /**
     * Boxed, so it can be null; the binding pass unboxes null as 0.
     */
    protected Float mAvg;
    protected Subject mMateria;

    protected ItemMateriaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView avgTxt
        , androidx.appcompat.widget.AppCompatImageView color
        , android.widget.TextView docente
        , android.widget.TextView materiaTxt
        , android.widget.FrameLayout progress
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.AppCompatImageView trend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avgTxt = avgTxt;
        this.color = color;
        this.docente = docente;
        this.materiaTxt = materiaTxt;
        this.progress = progress;
        this.progressBar = progressBar;
        this.trend = trend;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setAvg(Float Avg);

    public Float getAvg() {
        return mAvg;
    }

    public abstract void setMateria(Subject Materia);

    public Subject getMateria() {
        return mMateria;
    }

    /**
     * attachToRoot decides whether the row is added to root or whether root only provides layout
     * parameters.
     */
    public static ItemMateriaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMateriaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemMateriaBinding>inflateInternal(inflater, R.layout.item_materia, root, attachToRoot, component);
    }
    public static ItemMateriaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMateriaBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching the row.
        return ViewDataBinding.<ItemMateriaBinding>inflateInternal(inflater, R.layout.item_materia, null, false, component);
    }
    public static ItemMateriaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMateriaBinding bind(View view, Object component) {
        // The cast assumes view is the root of an item_materia layout.
        return (ItemMateriaBinding)bind(component, view, R.layout.item_materia);
    }
}
