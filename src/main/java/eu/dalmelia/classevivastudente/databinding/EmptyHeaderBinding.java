/*
 * Binds the empty_header layout, whose only exposed view is a RelativeLayout, to a ViewDataBinding
 * subclass with no variables. The static overloads without a component argument pass
 * DataBindingUtil's default component to the ones marked deprecated. Those call ViewDataBinding's
 * bind or inflateInternal with R.layout.empty_header and cast the result.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;

public abstract class EmptyHeaderBinding extends ViewDataBinding {
  /**
   * Root of the layout; it is the only view reachable from this binding.
   */
  public final RelativeLayout relativeLayout;

  protected EmptyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
  }

  public static EmptyHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyHeaderBinding bind(View view, Object component) {
    // Binds a view that is already inflated; the cast holds only when that view's layout maps to
    // an EmptyHeaderBinding.
    return (EmptyHeaderBinding)bind(component, view, R.layout.empty_header);
  }

  @Deprecated
  public static EmptyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (EmptyHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_header, root, attachToRoot, component);
  }

  public static EmptyHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyHeaderBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is returned without being
    // attached anywhere.
    return (EmptyHeaderBinding)ViewDataBinding.<EmptyHeaderBinding>inflateInternal(inflater, R.layout.empty_header, null, false, component);
  }
}
