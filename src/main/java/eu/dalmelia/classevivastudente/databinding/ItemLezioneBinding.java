/*
 * Declares the view references and bound variables for the item_lezione row, along with static
 * ways to inflate it or attach it to an existing view. The six views are handed in by the subclass
 * constructor after it maps the layout. mAula and mLesson hold the values that the subclass
 * setters store and that its binding pass reads. Each inflate and bind overload without a
 * component forwards DataBindingUtil's default component to its deprecated sibling.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.LessonWrapper;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;

public abstract class ItemLezioneBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView color;
    public final android.widget.TextView ora;
    public final android.widget.TextView orario;
    public final android.widget.TextView ore;
    public final android.widget.TextView subject;
    public final android.widget.TextView type;
    /**
     * Last virtual class given to setAula; it may be null, and the subclass then falls back to the
     * lesson's values.
     */
    protected VirtualClassPlanner mAula;
    protected LessonWrapper mLesson;

    protected ItemLezioneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView color
        , android.widget.TextView ora
        , android.widget.TextView orario
        , android.widget.TextView ore
        , android.widget.TextView subject
        , android.widget.TextView type
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.color = color;
        this.ora = ora;
        this.orario = orario;
        this.ore = ore;
        this.subject = subject;
        this.type = type;
    }

    /**
     * Implementations store the value and schedule a rebind; getAula only returns what was stored.
     */
    public abstract void setAula(VirtualClassPlanner Aula);

    public VirtualClassPlanner getAula() {
        return mAula;
    }

    public abstract void setLesson(LessonWrapper Lesson);

    public LessonWrapper getLesson() {
        return mLesson;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ItemLezioneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLezioneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemLezioneBinding>inflateInternal(inflater, R.layout.item_lezione, root, attachToRoot, component);
    }
    public static ItemLezioneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLezioneBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is passed, so the row is inflated without parent layout parameters and is not
        // attached.
        return ViewDataBinding.<ItemLezioneBinding>inflateInternal(inflater, R.layout.item_lezione, null, false, component);
    }
    public static ItemLezioneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLezioneBinding bind(View view, Object component) {
        // The cast assumes view is the root of an item_lezione layout.
        return (ItemLezioneBinding)bind(component, view, R.layout.item_lezione);
    }
}
