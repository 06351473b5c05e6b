/*
 * Defines the binding type for item_voto_registro, exposing its ImageView color and TextView
 * textColor and holding one Grade variable. setGrade is abstract here; the Impl stores mGrade and
 * schedules a rebind. getGrade returns the stored value, null until set. The inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with R.layout.item_voto_registro, and
 * those without a component pass DataBindingUtil.getDefaultComponent().
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

/**
 * Binding for item_voto_registro: a recent grade in the register overview, its value on the
 * coloured circle and its subject below.
 */
public abstract class ItemVotoRegistroBinding extends ViewDataBinding {
  /**
   * The binding only finds this view by id and never writes to it; callers reach it through this
   * field.
   */
  @NonNull
  public final ImageView color;

  /**
   * Despite its name, the Impl writes the grade's description text into this view.
   */
  @NonNull
  public final TextView textColor;

  /**
   * Read by the Impl's executeBindings on each rebind; it is not observed for changes.
   */
  @Bindable
  protected Grade mGrade;

  /**
   * The Impl supplies both views from its bindings array; they are kept as final fields.
   */
  protected ItemVotoRegistroBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView color, TextView textColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.textColor = textColor;
  }

  public abstract void setGrade(@Nullable Grade grade);

  @Nullable
  public Grade getGrade() {
    return mGrade;
  }

  @NonNull
  public static ItemVotoRegistroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVotoRegistroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root.
    return ViewDataBinding.<ItemVotoRegistroBinding>inflateInternal(inflater, R.layout.item_voto_registro, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVotoRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVotoRegistroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and never attached.
    return ViewDataBinding.<ItemVotoRegistroBinding>inflateInternal(inflater, R.layout.item_voto_registro, null, false, component);
  }

  @NonNull
  public static ItemVotoRegistroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVotoRegistroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_voto_registro.
    return (ItemVotoRegistroBinding)bind(component, view, R.layout.item_voto_registro);
  }
}
