/*
 * Gives typed access to the activity_note layout's views: a CoordinatorLayout root, a
 * SwipeRefreshLayout, a RecyclerView, a TextView named noNotes and a RelativeTimeTextViewCustom
 * named lastUpdate. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_note. The shorter overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the longer ones. No bindable variables are declared, so the screen using it sets up
 * these views through the public fields.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom;

/**
 * Binding for activity_note: the pull-to-refresh notes list, its empty text and the last update time.
 */
public abstract class ActivityNoteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeTimeTextViewCustom lastUpdate;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final TextView noNotes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * The views arrive in field order, not layout order. A subclass must pass them in this parameter
   * order, or the fields would hold the wrong views, or the casts would fail earlier.
   */
  protected ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeTimeTextViewCustom lastUpdate, CoordinatorLayout mainCoordinator, TextView noNotes, RecyclerView recyclerView, SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastUpdate = lastUpdate;
    this.mainCoordinator = mainCoordinator;
    this.noNotes = noNotes;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component. root and attachToRoot reach LayoutInflater unchanged, so with
    // attachToRoot false the caller attaches the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteBinding>inflateInternal(inflater, R.layout.activity_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must place the returned root in a window
    // or parent itself.
    return ViewDataBinding.<ActivityNoteBinding>inflateInternal(inflater, R.layout.activity_note, null, false, component);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view tree already inflated from activity_note rather than
    // inflating a new one.
    return (ActivityNoteBinding)bind(component, view, R.layout.activity_note);
  }
}
