/*
 * Abstract binding for the item_jalvefen_header layout that holds its root RelativeLayout and one
 * TextView as public final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_jalvefen_header. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The concrete binding object comes
 * back from the data binding library, chosen by that layout id.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

/**
 * This is the binding for item_jalvefen_header. It exposes the root RelativeLayout and the text
 * view, and it has no bindable variables.
 */
public abstract class ItemJalvefenHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView text;

  /**
   * Only subclasses build this, passing the views already found in the inflated layout.
   */
  protected ItemJalvefenHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, TextView text) {
    // The local field count tells the base class how many observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.text = text;
  }

  @NonNull
  public static ItemJalvefenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemJalvefenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the new
    // root.
    return ViewDataBinding.<ItemJalvefenHeaderBinding>inflateInternal(inflater, R.layout.item_jalvefen_header, null, false, component);
  }

  @NonNull
  public static ItemJalvefenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemJalvefenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class the library returns.
    return ViewDataBinding.<ItemJalvefenHeaderBinding>inflateInternal(inflater, R.layout.item_jalvefen_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJalvefenHeaderBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, for example in a list view holder, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemJalvefenHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_jalvefen_header.
    return (ItemJalvefenHeaderBinding)bind(component, view, R.layout.item_jalvefen_header);
  }
}
