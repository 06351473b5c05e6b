/*
 * Gives typed access to the views of the activity_agenda layout, either by inflating that layout
 * or by binding a view already inflated from it. The non-deprecated factories supply the library's
 * default binding component and call the deprecated overloads. Those overloads pass the layout
 * resource id to the data binding library and cast what it returns. The view fields are filled
 * once, through the protected constructor that ActivityAgendaBindingImpl calls after locating the
 * views, and are final.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.fastscroller.FastScroller;
import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom;

public abstract class ActivityAgendaBinding extends ViewDataBinding {
  @NonNull
  public final FastScroller fastScroller;

  @NonNull
  public final RelativeTimeTextViewCustom lastUpdate;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final TextView noEvents;

  @NonNull
  public final FrameLayout progressAgenda;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Stores each view argument unchanged in its final field. The component, root and local field
   * count go to ViewDataBinding.
   */
  protected ActivityAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FastScroller fastScroller, RelativeTimeTextViewCustom lastUpdate,
      CoordinatorLayout mainCoordinator, TextView noEvents, FrameLayout progressAgenda,
      RecyclerView recyclerView, SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastScroller = fastScroller;
    this.lastUpdate = lastUpdate;
    this.mainCoordinator = mainCoordinator;
    this.noEvents = noEvents;
    this.progressAgenda = progressAgenda;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  /**
   * For a view already inflated from activity_agenda; uses the default component.
   */
  @NonNull
  public static ActivityAgendaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the library produces a binding of another type for
    // this view and layout.
    return (ActivityAgendaBinding)bind(component, view, R.layout.activity_agenda);
  }

  @Deprecated
  @NonNull
  public static ActivityAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, container only provides layout parameters and the returned root
    // is not added to it.
    return (ActivityAgendaBinding)inflateInternal(inflater, R.layout.activity_agenda, container, attachToParent, component);
  }

  @NonNull
  public static ActivityAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the root gets no layout parameters from a
    // container until it is added somewhere.
    return (ActivityAgendaBinding)inflateInternal(inflater, R.layout.activity_agenda, null, false, component);
  }
}
