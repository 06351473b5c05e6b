/*
 * Gives typed access to the item_diary_dialog layout. The inflate overloads build the view tree
 * through ViewDataBinding.inflateInternal with R.layout.item_diary_dialog, and bind wraps a tree
 * that already exists. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so every path ends in the same two
 * library calls.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

/**
 * Binding for item_diary_dialog. It binds no view.
 */
public abstract class ItemDiaryDialogBinding extends ViewDataBinding {
  /**
   * Hands the component, root view and count of observed local fields to ViewDataBinding
   * unchanged; the Impl passes 0 for the count.
   */
  protected ItemDiaryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDiaryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiaryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root it is only
    // inflated, not attached.
    return ViewDataBinding.<ItemDiaryDialogBinding>inflateInternal(inflater, R.layout.item_diary_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiaryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the layout is inflated without parent layout params and never
    // attached.
    return ViewDataBinding.<ItemDiaryDialogBinding>inflateInternal(inflater, R.layout.item_diary_dialog, null, false, component);
  }

  @NonNull
  public static ItemDiaryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiaryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_diary_dialog, the layout id given here.
    return (ItemDiaryDialogBinding)bind(component, view, R.layout.item_diary_dialog);
  }
}
