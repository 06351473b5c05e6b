/*
 * Holds final references to the thirteen views of the activity_contenuti layout, with static
 * factories that either inflate that layout or wrap a view already inflated from it. The protected
 * constructor only stores the views a subclass passes in. The factories create the instance
 * through the data binding library, so callers use inflate or bind rather than a constructor.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityContenutiBinding extends ViewDataBinding {
    /**
     * Views are public and final: callers reach them directly, for example binding.url or
     * binding.photo, and cannot replace them after construction.
     */
    public final android.widget.RadioButton agenda;
    public final android.widget.ImageView attachment;
    public final android.widget.RadioButton circolari;
    public final android.widget.RadioButton compiti;
    public final android.widget.LinearLayout container;
    public final com.github.clans.fab.FloatingActionButton draw;
    public final android.widget.Button elimina;
    public final com.github.clans.fab.FloatingActionButton image;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainCoordinator;
    public final com.github.clans.fab.FloatingActionButton photo;
    public final android.widget.EditText text;
    public final info.hoang8f.android.segmented.SegmentedGroup type;
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView url;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observable-field tracking
     * from it. The view arguments arrive in the order declared here, each already cast by the
     * subclass.
     */
    protected ActivityContenutiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton agenda
        , android.widget.ImageView attachment
        , android.widget.RadioButton circolari
        , android.widget.RadioButton compiti
        , android.widget.LinearLayout container
        , com.github.clans.fab.FloatingActionButton draw
        , android.widget.Button elimina
        , com.github.clans.fab.FloatingActionButton image
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainCoordinator
        , com.github.clans.fab.FloatingActionButton photo
        , android.widget.EditText text
        , info.hoang8f.android.segmented.SegmentedGroup type
        , androidx.appcompat.widget.AppCompatAutoCompleteTextView url
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agenda = agenda;
        this.attachment = attachment;
        this.circolari = circolari;
        this.compiti = compiti;
        this.container = container;
        this.draw = draw;
        this.elimina = elimina;
        this.image = image;
        this.mainCoordinator = mainCoordinator;
        this.photo = photo;
        this.text = text;
        this.type = type;
        this.url = url;
    }

    /**
     * Delegates with the default component from DataBindingUtil; root and attachToRoot keep their
     * LayoutInflater meaning, so false inflates against root's layout parameters without adding
     * the view.
     */
    public static ActivityContenutiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned binding's root is attached to no view group until
     * the caller adds it.
     */
    public static ActivityContenutiBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityContenutiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityContenutiBinding>inflateInternal(inflater, eu.dalmelia.classevivastudente.R.layout.activity_contenuti, root, attachToRoot, component);
    }
    @Deprecated
    public static ActivityContenutiBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityContenutiBinding>inflateInternal(inflater, eu.dalmelia.classevivastudente.R.layout.activity_contenuti, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_contenuti instead of inflating a new one, using
     * the default component.
     */
    public static ActivityContenutiBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityContenutiBinding bind(android.view.View view, Object component) {
        // The cast narrows the library's general binding to this type for the fixed
        // activity_contenuti layout id.
        return (ActivityContenutiBinding)bind(component, view, eu.dalmelia.classevivastudente.R.layout.activity_contenuti);
    }
}
