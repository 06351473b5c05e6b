/*
 * Declares the typed binding for item_assenza_stats, which exposes no views and holds three
 * bindable counts: assenze, ritardi and uscite. Each count has a getter here and an abstract
 * setter implemented by the concrete subclass, which records which count changed and schedules a
 * rebind. The static factories inflate or bind R.layout.item_assenza_stats, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for item_assenza_stats: the counts of absences, late entries and early exits.
 */
public abstract class ItemAssenzaStatsBinding extends ViewDataBinding {
  /**
   * The three counts are written by the subclass setters and read when bindings run; a null count
   * is displayed as 0 because it is unboxed with safeUnbox.
   */
  @Bindable
  protected Integer mAssenze;

  @Bindable
  protected Integer mRitardi;

  @Bindable
  protected Integer mUscite;

  /**
   * No views are passed up because none of the layout's text views has an id; the subclass alone
   * keeps references to them.
   */
  protected ItemAssenzaStatsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAssenze(@Nullable Integer assenze);

  @Nullable
  public Integer getAssenze() {
    return mAssenze;
  }

  public abstract void setRitardi(@Nullable Integer ritardi);

  @Nullable
  public Integer getRitardi() {
    return mRitardi;
  }

  public abstract void setUscite(@Nullable Integer uscite);

  @Nullable
  public Integer getUscite() {
    return mUscite;
  }

  @NonNull
  public static ItemAssenzaStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
    // to a parent itself.
    return ViewDataBinding.<ItemAssenzaStatsBinding>inflateInternal(inflater, R.layout.item_assenza_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssenzaStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view is neither attached nor given parent-based layout parameters.
    return ViewDataBinding.<ItemAssenzaStatsBinding>inflateInternal(inflater, R.layout.item_assenza_stats, null, false, component);
  }

  @NonNull
  public static ItemAssenzaStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_assenza_stats layout, because the layout id
    // chooses the binding class that is created.
    return (ItemAssenzaStatsBinding)bind(component, view, R.layout.item_assenza_stats);
  }
}
