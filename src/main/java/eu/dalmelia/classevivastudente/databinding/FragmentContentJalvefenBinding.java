/*
 * Exposes the three views of fragment_content_jalvefen as final fields and offers static factories
 * that either bind an inflated view or inflate the layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those call ViewDataBinding's bind or
 * inflateInternal with R.layout.fragment_content_jalvefen and cast the result to this type.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.dalmelia.classevivastudente.R;

/**
 * Binding for R.layout.fragment_content_jalvefen: a SwipeRefreshLayout, a RecyclerView and the
 * noEvents TextView. It declares no variables, so any adapter, listener or visibility change has
 * to be applied to these fields by the holder.
 */
public abstract class FragmentContentJalvefenBinding extends ViewDataBinding {
  public final TextView noEvents;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeToRefresh;

  protected FragmentContentJalvefenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noEvents, RecyclerView recyclerView,
      SwipeRefreshLayout swipeToRefresh) {
    // Passes the component, root and local field count to ViewDataBinding and only stores the
    // three views; nothing is configured on them here.
    super(_bindingComponent, _root, _localFieldCount);
    this.noEvents = noEvents;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  public static FragmentContentJalvefenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContentJalvefenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot false, the view is given root's
    // layout parameters but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentJalvefenBinding bind(View view,
      Object component) {
    // Works on a view already inflated from this layout; the cast holds only for a binding of this
    // type.
    return (FragmentContentJalvefenBinding)bind(component, view, R.layout.fragment_content_jalvefen);
  }

  @Deprecated
  public static FragmentContentJalvefenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentContentJalvefenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_jalvefen, root, attachToRoot, component);
  }

  public static FragmentContentJalvefenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentJalvefenBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached.
    return (FragmentContentJalvefenBinding)ViewDataBinding.<FragmentContentJalvefenBinding>inflateInternal(inflater, R.layout.fragment_content_jalvefen, null, false, component);
  }
}
