/*
 * Declares the views of the item_account layout (a TextView for the identity and the LinearLayout
 * around it), plus the account choice the row displays. The static inflate and bind methods mirror
 * the login binding: overloads without a component pass DataBindingUtil's default one on, and all
 * of them end in the library call for item_account. The choice is stored in mChoice by the
 * subclass's setChoice and read back through getChoice.
 */
package eu.dalmelia.loginlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.loginlibrary.models.LoginChoiceResponse;

import app.databinding2.LayoutIds;

public abstract class ItemAccountBinding extends ViewDataBinding {
  public final TextView identity;

  public final LinearLayout itemAccount;

  /**
   * Set through setChoice; it stays null until a choice is given, and getChoice returns it as
   * stored.
   */
  protected LoginChoiceResponse mChoice;

  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView identity, LinearLayout itemAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identity = identity;
    this.itemAccount = itemAccount;
  }

  public static ItemAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, LayoutIds.item_account, root, attachToRoot, component);
  }

  public static ItemAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, LayoutIds.item_account, null, false, component);
  }

  public static ItemAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountBinding bind(View view, Object component) {
    return (ItemAccountBinding)bind(component, view, LayoutIds.item_account);
  }

  /**
   * Implementations store the choice and schedule a rebind so the row's views show it.
   */
  public abstract void setChoice(LoginChoiceResponse choice);

  public LoginChoiceResponse getChoice() {
    return mChoice;
  }
}
