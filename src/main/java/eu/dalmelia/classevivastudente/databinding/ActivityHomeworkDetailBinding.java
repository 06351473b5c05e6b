/*
 * Binding for the activity_homework_detail layout: it exposes eleven views and holds a Homework
 * value reached through setHomework and getHomework. Static factories inflate
 * R.layout.activity_homework_detail or attach to an inflated root through the data binding
 * library, which returns the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. setHomework is
 * abstract, so storing a value is up to each subclass, while getHomework reads the field here.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;

public abstract class ActivityHomeworkDetailBinding extends ViewDataBinding {
    public final AppBarLayout appbar;

    public final LinearLayout attach;

    public final LinearLayout compitoCaricato;

    public final RelativeLayout container;

    public final LinearLayout download;

    public final TextView fileName;

    public final CoordinatorLayout mainCoordinator;

    public final LinearLayout responseField;

    public final AppCompatImageView send;

    public final EditText text;

    public final Toolbar toolbar;

    /**
     * Backing value for getHomework; it stays null until a subclass assigns it, because nothing in
     * this class writes it.
     */
    protected Homework mHomework;

    /**
     * Eleven views arrive already cast and in alphabetical order of field name; a subclass must
     * pass them in this exact sequence.
     */
    protected ActivityHomeworkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, LinearLayout attach, LinearLayout compitoCaricato, RelativeLayout container,
            LinearLayout download, TextView fileName, CoordinatorLayout mainCoordinator, LinearLayout responseField,
            AppCompatImageView send, EditText text, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.attach = attach;
        this.compitoCaricato = compitoCaricato;
        this.container = container;
        this.download = download;
        this.fileName = fileName;
        this.mainCoordinator = mainCoordinator;
        this.responseField = responseField;
        this.send = send;
        this.text = text;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default component; root supplies layout params and is the parent only when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object component) {
        return (ActivityHomeworkDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework_detail, root, attachToParent, component);
    }

    /**
     * Inflates with a null parent and false, so the root is returned detached.
     */
    @NonNull
    public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHomeworkDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework_detail, null, false, component);
    }

    /**
     * Accepts only the root of an inflated activity_homework_detail layout; other views cause an
     * exception from the library instead of a binding.
     */
    public static ActivityHomeworkDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeworkDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeworkDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_homework_detail);
    }

    /**
     * Each subclass supplies the body; the annotation allows null, which clears the value.
     */
    public abstract void setHomework(@Nullable Homework homework);

    /**
     * Returns the stored reference itself, so the caller shares the same Homework object and sees
     * null before any value is set.
     */
    @Nullable
    public Homework getHomework() {
        return mHomework;
    }
}
