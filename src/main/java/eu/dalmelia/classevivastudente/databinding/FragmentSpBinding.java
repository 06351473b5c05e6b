/*
 * Gives typed access to the fragment_sp layout's FrameLayout, CoordinatorLayout and ViewPager, and
 * carries one Card variable. The overloads without a component argument fetch DataBindingUtil's
 * default component and pass it to the deprecated overloads. Those call ViewDataBinding's bind or
 * inflateInternal with R.layout.fragment_sp and cast the result to this type. setCard is abstract,
 * so the concrete subclass decides how a new Card is stored, and getCard returns whatever was last
 * stored in mCard.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Card;

//Encapsulates access to views in fragment_sp.xml
@SuppressWarnings("unused")
public abstract class FragmentSpBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final CoordinatorLayout mainCoordinator;

  public final ViewPager viewpager;

  /**
   * Protected so the subclass's setCard can write it; it stays null until a card is set.
   */
  protected Card mCard;

  /**
   * Receives views already looked up from the inflated layout; _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  protected FragmentSpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CoordinatorLayout mainCoordinator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mainCoordinator = mainCoordinator;
    this.viewpager = viewpager;
  }

  //Binds the specified views in a view to the specified variables
  public static FragmentSpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  //Inflates the layout and binds its views
  public static FragmentSpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public Card getCard() {
    return mCard;
  }

  public abstract void setCard(Card card);

  @Deprecated
  //Binds the specified views in a view to the specified variables
  public static FragmentSpBinding bind(View view, Object bindingComponent) {
    return (FragmentSpBinding)bind(bindingComponent, view, R.layout.fragment_sp);
  }

  @Deprecated
  //Inflates the layout and binds its views
  public static FragmentSpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (FragmentSpBinding)inflateInternal(inflater, R.layout.fragment_sp, root, attachToRoot, bindingComponent);
  }

  public static FragmentSpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Passing a null parent and false returns the inflated view unattached and without parent
    // layout params.
    return (FragmentSpBinding)inflateInternal(inflater, R.layout.fragment_sp, null, false, bindingComponent);
  }
}
