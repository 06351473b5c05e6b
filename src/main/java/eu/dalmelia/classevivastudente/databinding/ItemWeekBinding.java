/*
 * Defines the binding type for item_week, exposing its WeekCalendarView as weekView with no
 * variables. The inflate overloads build the layout through ViewDataBinding.inflateInternal with
 * R.layout.item_week, and bind wraps an existing tree. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent().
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
import eu.dalmelia.classevivastudente.views.WeekCalendarView;

/**
 * Binding for item_week: one week of the diary calendar.
 */
public abstract class ItemWeekBinding extends ViewDataBinding {
  /**
   * The binding writes nothing to this view; callers configure it through this field.
   */
  @NonNull
  public final WeekCalendarView weekView;

  /**
   * The Impl passes the view from slot 1 of its bindings array.
   */
  protected ItemWeekBinding(Object _bindingComponent, View _root, int _localFieldCount, WeekCalendarView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekView = weekView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root.
    return ViewDataBinding.<ItemWeekBinding>inflateInternal(inflater, R.layout.item_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and never attached.
    return ViewDataBinding.<ItemWeekBinding>inflateInternal(inflater, R.layout.item_week, null, false, component);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_week.
    return (ItemWeekBinding)bind(component, view, R.layout.item_week);
  }
}
