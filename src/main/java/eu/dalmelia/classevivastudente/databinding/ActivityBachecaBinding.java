/*
 * Gives typed access to six views of the activity_bacheca layout: a SwitchCompat, a TextView, a
 * RecyclerView, a SwipeRefreshLayout, a relative-time label and the root coordinator. Factories
 * either inflate the layout or bind an existing view. The short forms add the default binding
 * component and call the deprecated forms, which call the data binding library and cast the
 * result.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom;

public abstract class ActivityBachecaBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat filterBacheca;

  @NonNull
  public final RelativeTimeTextViewCustom lastUpdate;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final TextView noBacheca;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * The parameter order here dictates the argument order in ActivityBachecaBindingImpl, so
   * changing it means changing both.
   */
  protected ActivityBachecaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat filterBacheca, RelativeTimeTextViewCustom lastUpdate,
      CoordinatorLayout mainCoordinator, TextView noBacheca, RecyclerView recyclerView,
      SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBacheca = filterBacheca;
    this.lastUpdate = lastUpdate;
    this.mainCoordinator = mainCoordinator;
    this.noBacheca = noBacheca;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  public static ActivityBachecaBinding bind(@NonNull View view) {
    // Only valid for a view inflated from activity_bacheca; the cast below fails if the library
    // returns another binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBachecaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Passes the default component through to the deprecated overload.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBachecaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBachecaBinding)bind(component, view, R.layout.activity_bacheca);
  }

  @Deprecated
  @NonNull
  public static ActivityBachecaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_bacheca and creates the binding in one step.
    return (ActivityBachecaBinding)inflateInternal(inflater, R.layout.activity_bacheca, container, attachToParent, component);
  }

  @NonNull
  public static ActivityBachecaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBachecaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null container and a false attach flag, the root is returned detached.
    return (ActivityBachecaBinding)inflateInternal(inflater, R.layout.activity_bacheca, null, false, component);
  }
}
