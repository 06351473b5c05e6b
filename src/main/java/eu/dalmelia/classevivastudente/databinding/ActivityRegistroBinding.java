/*
 * Wraps the activity_registro layout as a typed object with 24 final fields: a coordinator, an app
 * bar, a toolbar, two linear containers, eight cards, four text views, two recycler views, a view
 * pager with a page indicator, and three nested LayoutAssenzeRegistroBinding objects for included
 * layouts. The static inflate methods build a new tree from the resource, and bind wraps an
 * existing one. The component-less overloads use DataBindingUtil's default component and forward
 * to the explicit forms, which call ViewDataBinding and cast the result. The constructor stores
 * every view and links each nested binding to this one.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

import eu.dalmelia.classevivastudente.R;

public abstract class ActivityRegistroBinding extends ViewDataBinding {

  @NonNull
  public final CardView agenda;
  @NonNull
  public final AppBarLayout appbar;
  /**
   * First of three fields of the nested LayoutAssenzeRegistroBinding type, along with ritardi and
   * uscite; each holds a full binding object rather than a view and is linked to this binding in
   * the constructor.
   */
  @NonNull
  public final LayoutAssenzeRegistroBinding assenze;
  @NonNull
  public final TextView assenzeRitardi;
  @NonNull
  public final CardView bacheca;
  @NonNull
  public final CardView cardViewValutazioni;
  @NonNull
  public final CardView colloqui;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final LinearLayout containerAssenze;
  /**
   * contents and viewPagerIndicator are separate fields; nothing in this class connects the
   * indicator to the pager.
   */
  @NonNull
  public final ViewPager contents;
  @NonNull
  public final CardView didattica;
  @NonNull
  public final CardView lezioni;
  @NonNull
  public final CoordinatorLayout mainCoordinator;
  @NonNull
  public final TextView noColloqui;
  @NonNull
  public final TextView noValutazioni;
  @NonNull
  public final CardView note;
  @NonNull
  public final RecyclerView recyclerViewColloqui;
  @NonNull
  public final RecyclerView recyclerViewVoti;
  @NonNull
  public final LayoutAssenzeRegistroBinding ritardi;
  @NonNull
  public final CardView scrutini;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView ultimiVoti;
  @NonNull
  public final LayoutAssenzeRegistroBinding uscite;
  @NonNull
  public final PageIndicatorView viewPagerIndicator;

  /**
   * Takes the 24 views and nested bindings in alphabetical field order and stores them in the
   * final fields; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityRegistroBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CardView agenda, @NonNull AppBarLayout appbar,
      @NonNull LayoutAssenzeRegistroBinding assenze, @NonNull TextView assenzeRitardi,
      @NonNull CardView bacheca, @NonNull CardView cardViewValutazioni,
      @NonNull CardView colloqui, @NonNull LinearLayout container,
      @NonNull LinearLayout containerAssenze, @NonNull ViewPager contents,
      @NonNull CardView didattica, @NonNull CardView lezioni,
      @NonNull CoordinatorLayout mainCoordinator, @NonNull TextView noColloqui,
      @NonNull TextView noValutazioni, @NonNull CardView note,
      @NonNull RecyclerView recyclerViewColloqui, @NonNull RecyclerView recyclerViewVoti,
      @NonNull LayoutAssenzeRegistroBinding ritardi, @NonNull CardView scrutini,
      @NonNull Toolbar toolbar, @NonNull TextView ultimiVoti,
      @NonNull LayoutAssenzeRegistroBinding uscite, @NonNull PageIndicatorView viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agenda = agenda;
    this.appbar = appbar;
    this.assenze = assenze;
    // setContainedBinding makes this binding the container of the nested one, so the nested
    // binding's rebind requests are routed through this binding. It reads this.assenze, so it must
    // follow the assignment.
    setContainedBinding(this.assenze);
    this.assenzeRitardi = assenzeRitardi;
    this.bacheca = bacheca;
    this.cardViewValutazioni = cardViewValutazioni;
    this.colloqui = colloqui;
    this.container = container;
    this.containerAssenze = containerAssenze;
    this.contents = contents;
    this.didattica = didattica;
    this.lezioni = lezioni;
    this.mainCoordinator = mainCoordinator;
    this.noColloqui = noColloqui;
    this.noValutazioni = noValutazioni;
    this.note = note;
    this.recyclerViewColloqui = recyclerViewColloqui;
    this.recyclerViewVoti = recyclerViewVoti;
    this.ritardi = ritardi;
    // Same linking for ritardi, after its field is set.
    setContainedBinding(this.ritardi);
    this.scrutini = scrutini;
    this.toolbar = toolbar;
    this.ultimiVoti = ultimiVoti;
    this.uscite = uscite;
    // Same for uscite; together these are the only three setContainedBinding calls.
    setContainedBinding(this.uscite);
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_registro; the cast holds as long as that resource maps to an
    // ActivityRegistroBinding subclass.
    return (ActivityRegistroBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_registro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRegistroBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_registro, null, false, component);
  }

  public static ActivityRegistroBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistroBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_registro layout, since bind looks up the
    // binding by that layout id.
    return (ActivityRegistroBinding)bind(component, view, R.layout.activity_registro);
  }
}
