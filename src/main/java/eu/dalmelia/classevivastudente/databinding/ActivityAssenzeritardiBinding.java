/*
 * Gives typed access to the views of the activity_assenzeritardi layout: the root coordinator, a
 * swipe-to-refresh container, a recycler view and a relative-time label. Every factory ends in a
 * data binding library call made with that layout's resource id. The short overloads only add the
 * default binding component. The returned object is a concrete subclass whose constructor supplies
 * the four views.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom;

public abstract class ActivityAssenzeritardiBinding extends ViewDataBinding {
  @NonNull
  public final RelativeTimeTextViewCustom lastUpdate;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Each field is assigned exactly once here and is final, so the view references never change for
   * the life of the binding.
   */
  protected ActivityAssenzeritardiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeTimeTextViewCustom lastUpdate,
      CoordinatorLayout mainCoordinator, RecyclerView recyclerView,
      SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastUpdate = lastUpdate;
    this.mainCoordinator = mainCoordinator;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  public static ActivityAssenzeritardiBinding bind(@NonNull View view) {
    // Calls the deprecated two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssenzeritardiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssenzeritardiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the view yields a binding of a different type.
    return (ActivityAssenzeritardiBinding)bind(component, view, R.layout.activity_assenzeritardi);
  }

  @Deprecated
  @NonNull
  public static ActivityAssenzeritardiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true and container is non-null, the inflated root is added to
    // container.
    return (ActivityAssenzeritardiBinding)inflateInternal(inflater, R.layout.activity_assenzeritardi, container, attachToParent, component);
  }

  @NonNull
  public static ActivityAssenzeritardiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssenzeritardiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument inflate with no container and no attaching.
    return (ActivityAssenzeritardiBinding)inflateInternal(inflater, R.layout.activity_assenzeritardi, null, false, component);
  }
}
