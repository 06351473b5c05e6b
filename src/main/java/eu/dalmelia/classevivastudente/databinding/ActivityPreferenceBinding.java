/*
 * Wraps the activity_preference layout as a typed object whose single field is a FrameLayout named
 * container. inflate builds a new view tree from the resource, and bind wraps one that already
 * exists. The overloads without a component use DataBindingUtil's default and forward to the
 * explicit-component overloads, which delegate to ViewDataBinding and cast the result.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public abstract class ActivityPreferenceBinding extends ViewDataBinding {

  /**
   * In ActivityPreferenceBindingImpl this is slot 0 of the mapped views, which is the layout's
   * root view.
   */
  @NonNull
  public final FrameLayout container;

  protected ActivityPreferenceBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Produces a detached tree; the caller attaches getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPreferenceBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_preference, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPreferenceBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_preference, null, false, component);
  }

  public static ActivityPreferenceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreferenceBinding)bind(component, view, R.layout.activity_preference);
  }
}
