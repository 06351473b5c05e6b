/*
 * Typed holder for the activity_web layout. It exposes a root CoordinatorLayout, a FrameLayout
 * container, a ContentLoadingProgressBar and a ClasseVivaWebView as final fields. The static
 * overloads either inflate the layout or bind an existing view. Each overload without a component
 * passes the default one to its deprecated sibling, which calls inflateInternal or bind with
 * R.layout.activity_web.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.views.ClasseVivaWebView;

public abstract class ActivityWebBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final CoordinatorLayout mainCoordinator;

  public final ContentLoadingProgressBar progress;

  public final ClasseVivaWebView web;

  /**
   * Parameters are in alphabetical order of field name; a subclass must match each view to its
   * position, since the two layout types could not catch a swap only if they were the same class.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CoordinatorLayout mainCoordinator,
      ContentLoadingProgressBar progress, ClasseVivaWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mainCoordinator = mainCoordinator;
    this.progress = progress;
    this.web = web;
  }

  /**
   * Simplest entry point: no parent and the default component.
   */
  public static ActivityWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding inflate(LayoutInflater inflater,
      Object unused) {
    // No parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, unused);
  }

  public static ActivityWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object unused) {
    // When attachToRoot is true the root is added to the given parent; otherwise the parent only
    // supplies layout params.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, unused);
  }

  public static ActivityWebBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(View view, Object unused) {
    // The cast assumes the view is the root of an inflated activity_web layout.
    return (ActivityWebBinding)bind(unused, view, R.layout.activity_web);
  }
}
