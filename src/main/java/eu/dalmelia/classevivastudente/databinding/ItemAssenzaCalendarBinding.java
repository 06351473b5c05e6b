/*
 * Gives typed access to item_assenza_calendar, a layout built around one MaterialCalendarView
 * named calendar. The static factories inflate or bind R.layout.item_assenza_calendar, and the
 * shorter overloads supply DataBindingUtil.getDefaultComponent(). The layout declares no
 * variables, so whatever shows in the calendar is set by the caller through the calendar field.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import eu.dalmelia.classevivastudente.R;

/**
 * Binding for item_assenza_calendar: the month calendar that marks the days of absence.
 */
public abstract class ItemAssenzaCalendarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCalendarView calendar;

  /**
   * A subclass passes the calendar it found in the inflated tree, and the final field keeps that
   * view for the binding's lifetime.
   */
  protected ItemAssenzaCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCalendarView calendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
  }

  @NonNull
  public static ItemAssenzaCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_assenza_calendar. root and attachToRoot go to LayoutInflater
    // unchanged.
    return ViewDataBinding.<ItemAssenzaCalendarBinding>inflateInternal(inflater, R.layout.item_assenza_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssenzaCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAssenzaCalendarBinding>inflateInternal(inflater, R.layout.item_assenza_calendar, null, false, component);
  }

  @NonNull
  public static ItemAssenzaCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from item_assenza_calendar instead of inflating a new
    // one.
    return (ItemAssenzaCalendarBinding)bind(component, view, R.layout.item_assenza_calendar);
  }
}
