/*
 * Declares the typed binding for item_assenza_header: it exposes the view with R.id.text and holds
 * the bindable number, whose abstract setter the concrete subclass implements to record the change
 * and schedule a rebind. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_assenza_header. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

/**
 * Binding for item_assenza_header: a section title and the number of absences in it.
 */
public abstract class ItemAssenzaHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Written by the subclass's setNumber and read when bindings run; a null value is displayed as 0
   * there because it is unboxed with safeUnbox.
   */
  @Bindable
  protected Integer mNumber;

  /**
   * The text view is found by the subclass in its mapped view array and handed up here, so this
   * class never searches the layout itself.
   */
  protected ItemAssenzaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setNumber(@Nullable Integer number);

  @Nullable
  public Integer getNumber() {
    return mNumber;
  }

  @NonNull
  public static ItemAssenzaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ItemAssenzaHeaderBinding>inflateInternal(inflater, R.layout.item_assenza_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssenzaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return ViewDataBinding.<ItemAssenzaHeaderBinding>inflateInternal(inflater, R.layout.item_assenza_header, null, false, component);
  }

  @NonNull
  public static ItemAssenzaHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_assenza_header layout; the layout id decides which
    // binding class is created for it.
    return (ItemAssenzaHeaderBinding)bind(component, view, R.layout.item_assenza_header);
  }
}
