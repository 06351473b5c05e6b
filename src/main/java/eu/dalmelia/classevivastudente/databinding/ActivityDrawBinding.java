/*
 * Gives typed access to the ten views of the activity_draw layout: eight AppCompatImageView
 * fields, the footer LinearLayout and the draw FrameLayout. Static factories inflate the layout or
 * attach to an inflated root, always through the library's inflateInternal or bind with
 * R.layout.activity_draw. The library then returns ActivityDrawBindingImpl, whose constructor
 * passes the found views to the protected constructor.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;

public abstract class ActivityDrawBinding extends ViewDataBinding {
    public final AppCompatImageView black;

    public final AppCompatImageView blue;

    public final FrameLayout draw;

    public final LinearLayout footer;

    public final AppCompatImageView green;

    public final AppCompatImageView gum;

    public final AppCompatImageView large;

    public final AppCompatImageView middle;

    public final AppCompatImageView red;

    public final AppCompatImageView small;

    /**
     * Parameters come in alphabetical order of field name, not in layout order, so a subclass must
     * pass its views in exactly this sequence or the fields get the wrong views.
     */
    protected ActivityDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView black, AppCompatImageView blue, FrameLayout draw, LinearLayout footer,
            AppCompatImageView green, AppCompatImageView gum, AppCompatImageView large, AppCompatImageView middle,
            AppCompatImageView red, AppCompatImageView small) {
        super(_bindingComponent, _root, _localFieldCount);
        this.black = black;
        this.blue = blue;
        this.draw = draw;
        this.footer = footer;
        this.green = green;
        this.gum = gum;
        this.large = large;
        this.middle = middle;
        this.red = red;
        this.small = small;
    }

    /**
     * Delegates to the four-argument overload with the default component, which then inflates
     * R.layout.activity_draw under root.
     */
    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object component) {
        return (ActivityDrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_draw, root, attachToParent, component);
    }

    /**
     * No parent is given, so the returned root is not attached anywhere and must be added by the
     * caller.
     */
    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_draw, null, false, component);
    }

    /**
     * Works only on the root of an inflated activity_draw layout; any other view makes the library
     * throw instead of returning a binding.
     */
    public static ActivityDrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDrawBinding)ViewDataBinding.bind(component, view, R.layout.activity_draw);
    }
}
