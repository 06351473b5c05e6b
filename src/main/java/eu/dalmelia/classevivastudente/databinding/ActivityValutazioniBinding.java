/*
 * Typed holder for the activity_valutazioni layout. Its final fields cover the app bar, toolbar,
 * tabs, a swipe-to-refresh container wrapping a ViewPager, a TextView noVotes, a FrameLayout
 * progressGrades and a RelativeTimeTextViewCustom lastUpdate. The constructor only stores the
 * references that a concrete subclass found in the view tree, and the static overloads are the
 * entry points. They either inflate the layout or bind an already inflated view. Each overload
 * without a component passes the default one to its deprecated sibling, which calls
 * inflateInternal or bind with R.layout.activity_valutazioni. Code outside this file reads the
 * views through these fields.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom;

public abstract class ActivityValutazioniBinding extends ViewDataBinding {
  public final AppBarLayout appbar;

  public final RelativeTimeTextViewCustom lastUpdate;

  public final CoordinatorLayout mainCoordinator;

  public final TextView noVotes;

  public final FrameLayout progressGrades;

  public final SwipeRefreshLayout swipeToRefresh;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * Arguments arrive in alphabetical order of field name, not in slot order; a subclass must pass
   * each view in the matching position, because the types alone do not stop two views of one type
   * from being swapped.
   */
  protected ActivityValutazioniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RelativeTimeTextViewCustom lastUpdate,
      CoordinatorLayout mainCoordinator, TextView noVotes, FrameLayout progressGrades,
      SwipeRefreshLayout swipeToRefresh, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.lastUpdate = lastUpdate;
    this.mainCoordinator = mainCoordinator;
    this.noVotes = noVotes;
    this.progressGrades = progressGrades;
    this.swipeToRefresh = swipeToRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Short form: no parent and the default component, delegating to the two-argument overload
   * below.
   */
  public static ActivityValutazioniBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityValutazioniBinding inflate(LayoutInflater inflater,
      Object unused) {
    // Passing null as parent with attachToRoot false returns a detached root that the caller must
    // attach itself.
    return ViewDataBinding.<ActivityValutazioniBinding>inflateInternal(inflater, R.layout.activity_valutazioni, null, false, unused);
  }

  public static ActivityValutazioniBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityValutazioniBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object unused) {
    // With attachToRoot true the inflated root is added to the given parent before it is returned.
    return ViewDataBinding.<ActivityValutazioniBinding>inflateInternal(inflater, R.layout.activity_valutazioni, root, attachToRoot, unused);
  }

  public static ActivityValutazioniBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityValutazioniBinding bind(View view, Object unused) {
    // The cast assumes the view is the root of an inflated activity_valutazioni layout.
    return (ActivityValutazioniBinding)bind(unused, view, R.layout.activity_valutazioni);
  }
}
