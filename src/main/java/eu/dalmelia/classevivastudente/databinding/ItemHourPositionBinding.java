/*
 * Gives typed access to the item_hour_position layout: six views become public final fields, and
 * two nullable Boolean variables, notLoad and isVisibleProgressBar, hold the state that a subclass
 * turns into view visibility. The static inflate methods create a new view tree from the layout,
 * and bind wraps an existing one. Each ends in the same layout id.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public abstract class ItemHourPositionBinding extends ViewDataBinding {
  @NonNull
  public final Button annulla;

  @NonNull
  public final LinearLayout hourContainer;

  @NonNull
  public final Spinner hourSpinner;

  @NonNull
  public final TextView noLoad;

  @NonNull
  public final Button prenota;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * Null is read as false when the subclass computes visibilities, and the same holds for
   * mIsVisibleProgressBar.
   */
  @Bindable
  protected Boolean mNotLoad;

  @Bindable
  protected Boolean mIsVisibleProgressBar;

  /**
   * Views arrive already cast by the subclass from its bindings array; _localFieldCount goes
   * straight to the base class.
   */
  protected ItemHourPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button annulla, LinearLayout hourContainer, Spinner hourSpinner, TextView noLoad,
      Button prenota, ContentLoadingProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annulla = annulla;
    this.hourContainer = hourContainer;
    this.hourSpinner = hourSpinner;
    this.noLoad = noLoad;
    this.prenota = prenota;
    this.progress = progress;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; the getter below
   * just returns the field.
   */
  public abstract void setNotLoad(@Nullable Boolean notLoad);

  @Nullable
  public Boolean getNotLoad() {
    return mNotLoad;
  }

  public abstract void setIsVisibleProgressBar(@Nullable Boolean isVisibleProgressBar);

  @Nullable
  public Boolean getIsVisibleProgressBar() {
    return mIsVisibleProgressBar;
  }

  @NonNull
  public static ItemHourPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component instead of the default one; with attachToRoot false the parent only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemHourPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHourPositionBinding>inflateInternal(inflater, R.layout.item_hour_position, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHourPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHourPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHourPositionBinding>inflateInternal(inflater, R.layout.item_hour_position, null, false, component);
  }

  public static ItemHourPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_hour_position; the cast assumes the view comes from
   * that layout.
   */
  @Deprecated
  public static ItemHourPositionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHourPositionBinding)bind(component, view, R.layout.item_hour_position);
  }
}
