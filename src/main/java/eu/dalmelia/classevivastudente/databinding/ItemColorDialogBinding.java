/*
 * Declares the typed binding for item_color_dialog, which exposes its ImageView color and has no
 * bindable variables. The static factories either inflate R.layout.item_color_dialog through
 * ViewDataBinding.inflateInternal or attach to an already inflated root with bind. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

/**
 * Binding for item_color_dialog: one colour swatch of the colour picker.
 */
public abstract class ItemColorDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView color;

  /**
   * color is supplied by the subclass from its mapped view array; this class never looks it up.
   */
  protected ItemColorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView color) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
  }

  @NonNull
  public static ItemColorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ItemColorDialogBinding>inflateInternal(inflater, R.layout.item_color_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the swatch is returned detached, and the caller must add getRoot() where it
    // belongs.
    return ViewDataBinding.<ItemColorDialogBinding>inflateInternal(inflater, R.layout.item_color_dialog, null, false, component);
  }

  @NonNull
  public static ItemColorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_color_dialog layout, because the layout id chooses
    // which binding class is built.
    return (ItemColorDialogBinding)bind(component, view, R.layout.item_color_dialog);
  }
}
