/*
 * Defines the binding type for item_didattica_content, holding one Content variable. setContent is
 * abstract here; the Impl stores mContent and schedules a rebind. getContent returns the stored
 * value, null until set. The inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_didattica_content, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Content;

/**
 * Binding for item_didattica_content: one teaching material item inside a folder, by name.
 */
public abstract class ItemDidatticaContentBinding extends ViewDataBinding {
  @Bindable
  protected Content mContent;

  /**
   * The Impl passes 0 observed fields, since Content is read once per rebind and not observed.
   */
  protected ItemDidatticaContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static ItemDidatticaContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDidatticaContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root.
    return ViewDataBinding.<ItemDidatticaContentBinding>inflateInternal(inflater, R.layout.item_didattica_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDidatticaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDidatticaContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and never attached.
    return ViewDataBinding.<ItemDidatticaContentBinding>inflateInternal(inflater, R.layout.item_didattica_content, null, false, component);
  }

  @NonNull
  public static ItemDidatticaContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDidatticaContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_didattica_content.
    return (ItemDidatticaContentBinding)bind(component, view, R.layout.item_didattica_content);
  }
}
