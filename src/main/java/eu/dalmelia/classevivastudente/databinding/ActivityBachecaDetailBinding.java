/*
 * Gives typed access to the views of the activity_bacheca_detail layout and holds two data binding
 * variables, a Bacheca and a BachecaResponse. The variables are read through plain getters of the
 * protected fields but written only through abstract setters, which a concrete subclass
 * implements. Factories either inflate the layout or bind an existing view, passing the layout id
 * to the data binding library and casting the result. The short forms supply the default
 * component.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaResponse;

public abstract class ActivityBachecaDetailBinding extends ViewDataBinding {
  @Bindable
  protected Bacheca mBacheca;

  /**
   * Holds the response variable in the same way as mBacheca.
   */
  @Bindable
  protected BachecaResponse mResponse;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout attach;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout join;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LinearLayout responseField;

  @NonNull
  public final AppCompatImageView send;

  @NonNull
  public final EditText text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout unjoin;

  /**
   * The fourteen views arrive in alphabetical order of field name and are stored unchanged.
   * _localFieldCount goes to ViewDataBinding together with the root and component.
   */
  protected ActivityBachecaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout attach, RelativeLayout container, LinearLayout download,
      TextView fileName, ImageView image, LinearLayout join, CoordinatorLayout mainCoordinator,
      FrameLayout progress, LinearLayout responseField, AppCompatImageView send, EditText text,
      Toolbar toolbar, LinearLayout unjoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.attach = attach;
    this.container = container;
    this.download = download;
    this.fileName = fileName;
    this.image = image;
    this.join = join;
    this.mainCoordinator = mainCoordinator;
    this.progress = progress;
    this.responseField = responseField;
    this.send = send;
    this.text = text;
    this.toolbar = toolbar;
    this.unjoin = unjoin;
  }

  /**
   * Abstract; the concrete subclass decides how the value is stored and when the views are
   * refreshed.
   */
  public abstract void setBacheca(@Nullable Bacheca bacheca);

  @Nullable
  public Bacheca getBacheca() {
    // Reads the protected field directly without triggering any binding work.
    return mBacheca;
  }

  /**
   * Like setBacheca, this is left to the subclass to implement.
   */
  public abstract void setResponse(@Nullable BachecaResponse response);

  @Nullable
  public BachecaResponse getResponse() {
    // A plain field read; it does not wait for pending bindings.
    return mResponse;
  }

  @NonNull
  public static ActivityBachecaDetailBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_bacheca_detail; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBachecaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBachecaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBachecaDetailBinding)bind(component, view, R.layout.activity_bacheca_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityBachecaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // The cast assumes the library maps activity_bacheca_detail to this binding type.
    return (ActivityBachecaDetailBinding)inflateInternal(inflater, R.layout.activity_bacheca_detail, container, attachToParent, component);
  }

  @NonNull
  public static ActivityBachecaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBachecaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached and without layout parameters from a parent.
    return (ActivityBachecaDetailBinding)inflateInternal(inflater, R.layout.activity_bacheca_detail, null, false, component);
  }
}
