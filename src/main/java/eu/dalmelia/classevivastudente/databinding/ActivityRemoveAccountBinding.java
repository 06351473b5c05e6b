/*
 * Typed holder for the activity_remove_account layout that exposes its root LinearLayout and its
 * RecyclerView as final fields. Every static overload either inflates that layout or binds an
 * already inflated view. When the caller gives no binding component, the default one is used. All
 * overloads end in inflateInternal or bind with R.layout.activity_remove_account.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.dalmelia.classevivastudente.R;

public abstract class ActivityRemoveAccountBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView recyclerView;

  /**
   * The concrete subclass passes the views it found in the tree; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivityRemoveAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public static ActivityRemoveAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveAccountBinding inflate(LayoutInflater inflater,
      Object unused) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityRemoveAccountBinding>inflateInternal(inflater, R.layout.activity_remove_account, null, false, unused);
  }

  public static ActivityRemoveAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object unused) {
    // With a parent and attachToRoot true the root is added to it; with false the parent supplies
    // only layout params.
    return ViewDataBinding.<ActivityRemoveAccountBinding>inflateInternal(inflater, R.layout.activity_remove_account, root, attachToRoot, unused);
  }

  public static ActivityRemoveAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveAccountBinding bind(View view, Object unused) {
    // The cast assumes the view is the root of an inflated activity_remove_account layout.
    return (ActivityRemoveAccountBinding)bind(unused, view, R.layout.activity_remove_account);
  }
}
