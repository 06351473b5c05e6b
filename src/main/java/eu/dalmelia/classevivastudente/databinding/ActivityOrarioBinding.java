/*
 * Wraps the activity_orario layout as a typed object whose one field is the WeekView found in it,
 * and provides the static ways to obtain one. inflate builds a new view tree from the layout
 * resource, while bind wraps a tree that already exists. The short inflate and bind overloads
 * supply DataBindingUtil's default component and forward to the overloads taking an explicit
 * component. Those hand the work to ViewDataBinding and cast the result. View lookup and
 * dirty-flag handling come from the concrete subclass.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alamkanak.weekview.WeekView;

import eu.dalmelia.classevivastudente.R;

public abstract class ActivityOrarioBinding extends ViewDataBinding {

  /**
   * Final and assigned once in the constructor, so it keeps pointing at the same WeekView for this
   * binding's lifetime.
   */
  public final WeekView weekView;

  protected ActivityOrarioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeekView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekView = weekView;
  }

  @NonNull
  public static ActivityOrarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOrarioBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_orario, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOrarioBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_orario, null, false, component);
  }

  public static ActivityOrarioBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrarioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrarioBinding)bind(component, view, R.layout.activity_orario);
  }
}
