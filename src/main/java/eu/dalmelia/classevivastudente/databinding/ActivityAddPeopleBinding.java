/*
 * Typed access to the views of the activity_add_people layout through data binding, plus static
 * factories that create the binding. The fields hold the app bar, toolbar, avatar container with
 * its image and placeholder, and the name, surname, telephone and subject fields with their icons.
 * The inflate overloads without a component pass DataBindingUtil's default component to the
 * component-taking overloads. Those overloads inflate layout activity_add_people through
 * ViewDataBinding.inflateInternal. bind wraps a view that has already been inflated from the same
 * layout. The concrete subclass finds the views and passes them to the constructor.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import eu.dalmelia.classevivastudente.R;

public abstract class ActivityAddPeopleBinding extends ViewDataBinding {

  public final AppBarLayout appbar;

  public final ImageView avatar;

  public final FrameLayout avatarContainer;

  /**
   * The layout's root view; the binding's root is this coordinator.
   */
  public final CoordinatorLayout mainCoordinator;

  public final EditText name;

  /**
   * Sits beside the avatar image inside avatarContainer, as separate views that the activity can
   * show or hide.
   */
  public final FrameLayout noAvatar;

  public final AppCompatImageView personIcon;

  public final EditText subject;

  public final AppCompatImageView subjectIcon;

  public final EditText surname;

  public final EditText telephone;

  public final AppCompatImageView telephoneIcon;

  public final Toolbar toolbar;

  /**
   * Each view reference is assigned once here and is final. _localFieldCount tells the base class
   * how many observable fields to track, and the subclass passes 0.
   */
  protected ActivityAddPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView avatar, FrameLayout avatarContainer,
      CoordinatorLayout mainCoordinator, EditText name, FrameLayout noAvatar,
      AppCompatImageView personIcon, EditText subject, AppCompatImageView subjectIcon,
      EditText surname, EditText telephone, AppCompatImageView telephoneIcon, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.mainCoordinator = mainCoordinator;
    this.name = name;
    this.noAvatar = noAvatar;
    this.personIcon = personIcon;
    this.subject = subject;
    this.subjectIcon = subjectIcon;
    this.surname = surname;
    this.telephone = telephone;
    this.telephoneIcon = telephoneIcon;
    this.toolbar = toolbar;
  }

  /**
   * root provides layout parameters for the inflated views; they are added to root only when
   * attachToRoot is true.
   */
  public static ActivityAddPeopleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPeopleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddPeopleBinding>inflateInternal(inflater, R.layout.activity_add_people, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root has no layout parameters from a container until the
   * caller adds it.
   */
  public static ActivityAddPeopleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPeopleBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityAddPeopleBinding>inflateInternal(inflater, R.layout.activity_add_people, null, false, component);
  }

  /**
   * The view must come from activity_add_people; the returned binding exposes the same views found
   * inside it.
   */
  public static ActivityAddPeopleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPeopleBinding bind(View view, Object component) {
    return (ActivityAddPeopleBinding)bind(component, view, R.layout.activity_add_people);
  }
}
