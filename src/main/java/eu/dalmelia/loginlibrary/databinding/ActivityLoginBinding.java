/*
 * Holds typed references to the nine views of the activity_login layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component passes DataBindingUtil's default component on. All inflate paths
 * end in ViewDataBinding.inflateInternal with the same layout id. bind casts whatever binding the
 * library looks up for that layout.
 */
package eu.dalmelia.loginlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.databinding2.LayoutIds;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final Button imposta;

  public final EditText password;

  public final TextInputLayout passwordTil;

  public final Button privacy;

  public final ContentLoadingProgressBar progress;

  public final LinearLayout selection;

  public final Spinner server;

  public final AutoCompleteTextView username;

  public final TextInputLayout usernameTil;

  /**
   * Views arrive already located by the subclass; the fields are final, so they are set once here
   * and never swapped afterwards, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button imposta, EditText password, TextInputLayout passwordTil, Button privacy,
      ContentLoadingProgressBar progress, LinearLayout selection, Spinner server,
      AutoCompleteTextView username, TextInputLayout usernameTil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imposta = imposta;
    this.password = password;
    this.passwordTil = passwordTil;
    this.privacy = privacy;
    this.progress = progress;
    this.selection = selection;
    this.server = server;
    this.username = username;
    this.usernameTil = usernameTil;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false only
    // uses root for layout parameters and leaves the view detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, LayoutIds.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent container, the inflated root receives no layout parameters from one.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, LayoutIds.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding found for the view is not an
    // ActivityLoginBinding.
    return (ActivityLoginBinding)bind(component, view, LayoutIds.activity_login);
  }
}
