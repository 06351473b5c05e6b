/*
 * Binding for the item_header_people layout, whose single view is a TextView, with no bindable
 * variables. Static inflate and bind factories create it; each overload without a component
 * argument uses DataBindingUtil's default component.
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

public abstract class ItemHeaderPeopleBinding extends ViewDataBinding {
  /**
   * The layout's root view itself, held at slot 0 by the subclass.
   */
  @NonNull
  public final TextView text;

  /**
   * The only view reference is the text view; there are no variables to store.
   */
  protected ItemHeaderPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemHeaderPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the header to root; false only uses root for layout parameters.
    return ViewDataBinding.<ItemHeaderPeopleBinding>inflateInternal(inflater, R.layout.item_header_people, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeaderPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the header has no parent-derived layout parameters.
    return ViewDataBinding.<ItemHeaderPeopleBinding>inflateInternal(inflater, R.layout.item_header_people, null, false, component);
  }

  public static ItemHeaderPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_header_people.
    return (ItemHeaderPeopleBinding)bind(component, view, R.layout.item_header_people);
  }
}
