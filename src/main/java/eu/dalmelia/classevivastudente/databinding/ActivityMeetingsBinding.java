/*
 * Gives typed access to the views of the activity_meetings layout: a CoordinatorLayout root, a
 * Toolbar, a TabLayout and a ViewPager. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_meetings, and that call returns
 * the concrete binding that holds the four views. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class declares no bindable variables, so callers only
 * read the view fields.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import eu.dalmelia.classevivastudente.R;

/**
 * Binding for activity_meetings: toolbar, tabs and the pager of meeting pages.
 */
public abstract class ActivityMeetingsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass views they have already found in the inflated tree. The fields are final and
   * set only here, so a binding keeps pointing at the same views for its whole life.
   */
  protected ActivityMeetingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout mainCoordinator, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCoordinator = mainCoordinator;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMeetingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, LayoutInflater uses root only for
    // layout parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingsBinding>inflateInternal(inflater, R.layout.activity_meetings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // no container layout parameters until the caller attaches it.
    return ViewDataBinding.<ActivityMeetingsBinding>inflateInternal(inflater, R.layout.activity_meetings, null, false, component);
  }

  @NonNull
  public static ActivityMeetingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from activity_meetings instead of inflating a
    // new one, and casts the result to this type.
    return (ActivityMeetingsBinding)bind(component, view, R.layout.activity_meetings);
  }
}
