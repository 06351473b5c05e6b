/*
 * Declares the typed binding for item_content, which has no bindable variables and exposes four
 * views found by id: a FrameLayout, a RelativeLayout, a ViewPager and a PageIndicatorView. Callers
 * obtain it through the static inflate overloads, which inflate R.layout.item_content, or through
 * bind on an existing root. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import eu.dalmelia.classevivastudente.R;

/**
 * Binding for item_content: the pager of partner contents and its page indicator.
 */
public abstract class ItemContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PageIndicatorView viewPagerIndicator;

  /**
   * The subclass passes these views in this parameter order, taking them from mapped slots 1, 3, 2
   * and 4 respectively, so the slot numbers do not follow the argument order.
   */
  protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayoout, RelativeLayout relativeLayout, ViewPager viewPager, PageIndicatorView viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoout = frameLayoout;
    this.relativeLayout = relativeLayout;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree is detached and its root's layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, null, false, component);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_content layout, because the layout id chooses
    // which binding class is built.
    return (ItemContentBinding)bind(component, view, R.layout.item_content);
  }
}
