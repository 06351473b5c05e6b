/*
 * Abstract binding for the item_remove_account layout that holds five views and two bindable
 * String values, initials and user. The setters are abstract, so a subclass decides how each
 * string is shown, while the getters return the stored fields. The static inflate and bind
 * overloads all resolve to R.layout.item_remove_account, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.dalmelia.classevivastudente.R;

public abstract class ItemRemoveAccountBinding extends ViewDataBinding {
  /**
   * Round image view from the circleimageview library.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * The FrameLayout that holds the avatar.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  /**
   * The remove button.
   */
  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView name;

  @Bindable
  protected String mInitials;

  @Bindable
  protected String mUser;

  /**
   * Subclasses pass the five views in this order: avatar, avatarContainer, buttonRemove,
   * container, name.
   */
  protected ItemRemoveAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, FrameLayout avatarContainer, Button buttonRemove,
      FrameLayout container, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.buttonRemove = buttonRemove;
    this.container = container;
    this.name = name;
  }

  /**
   * Null is accepted; how it is shown is left to the subclass.
   */
  public abstract void setInitials(@Nullable String initials);

  @Nullable
  public String getInitials() {
    return mInitials;
  }

  /**
   * The user string, also nullable and bound by the subclass.
   */
  public abstract void setUser(@Nullable String user);

  @Nullable
  public String getUser() {
    return mUser;
  }

  @NonNull
  public static ItemRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so no parent layout params are applied.
    return ViewDataBinding.<ItemRemoveAccountBinding>inflateInternal(inflater, R.layout.item_remove_account, null, false, component);
  }

  @NonNull
  public static ItemRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRemoveAccountBinding>inflateInternal(inflater, R.layout.item_remove_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRemoveAccountBinding bind(@NonNull View view) {
    // For views already inflated from item_remove_account.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemoveAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from item_remove_account.
    return (ItemRemoveAccountBinding)bind(component, view, R.layout.item_remove_account);
  }
}
