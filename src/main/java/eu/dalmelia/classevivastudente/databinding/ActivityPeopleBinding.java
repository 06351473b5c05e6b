/*
 * Wraps the activity_people layout as a typed object exposing four of its views: the coordinator,
 * the floating add button, the noItems frame and the recycler view. The static inflate methods
 * create a fresh view tree from the resource, and bind wraps an existing one. The overloads
 * without a component fill in DataBindingUtil's default and forward to the explicit-component
 * forms, which call ViewDataBinding and cast the result to this type.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.dalmelia.classevivastudente.R;

public abstract class ActivityPeopleBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton fabAdd;
  @NonNull
  public final CoordinatorLayout mainCoordinator;
  @NonNull
  public final FrameLayout noItems;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores views already located by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding and is 0 when called from ActivityPeopleBindingImpl.
   */
  protected ActivityPeopleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FloatingActionButton fabAdd,
      @NonNull CoordinatorLayout mainCoordinator, @NonNull FrameLayout noItems,
      @NonNull RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.mainCoordinator = mainCoordinator;
    this.noItems = noItems;
    this.recyclerView = recyclerView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new tree stays
   * detached, following LayoutInflater's rules.
   */
  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPeopleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_people, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPeopleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_people, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_people layout, since the binding is looked
   * up by that layout id.
   */
  public static ActivityPeopleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPeopleBinding)bind(component, view, R.layout.activity_people);
  }
}
