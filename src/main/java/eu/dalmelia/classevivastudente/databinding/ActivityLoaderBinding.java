/*
 * Gives activity_loader a binding type with no view fields, so it carries only the root view and
 * the usual inflate and bind entry points. The overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_loader.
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
 * Binding for activity_loader, the splash screen. It binds no view; LoaderActivity finds the
 * splash image itself.
 */
public abstract class ActivityLoaderBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count are passed on, because there are no view arguments.
   */
  protected ActivityLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoaderBinding>inflateInternal(inflater, R.layout.activity_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root view is returned without a parent.
    return ViewDataBinding.<ActivityLoaderBinding>inflateInternal(inflater, R.layout.activity_loader, null, false, component);
  }

  @NonNull
  public static ActivityLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_loader layout, and the result is cast to this type.
    return (ActivityLoaderBinding)bind(component, view, R.layout.activity_loader);
  }
}
