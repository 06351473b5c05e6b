/*
 * Defines the binding type for layout_assenze_registro, exposing an ImageView image, a TextView
 * textAssenze and an Integer numero variable. setNumero is abstract here, so storing the value and
 * rebinding are left to a subclass. getNumero returns mNumero, null until set. The inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_assenze_registro, passing DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

/**
 * Binding for layout_assenze_registro, included three times by activity_registro: a tinted icon,
 * a count and its label.
 */
public abstract class LayoutAssenzeRegistroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textAssenze;

  /**
   * A boxed Integer, so it is null before the first setNumero; unboxing getNumero() then throws
   * NullPointerException.
   */
  @Bindable
  protected Integer mNumero;

  /**
   * Both views are supplied by the subclass and kept as final fields.
   */
  protected LayoutAssenzeRegistroBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView textAssenze) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textAssenze = textAssenze;
  }

  public abstract void setNumero(@Nullable Integer numero);

  @Nullable
  public Integer getNumero() {
    return mNumero;
  }

  @NonNull
  public static LayoutAssenzeRegistroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssenzeRegistroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root.
    return ViewDataBinding.<LayoutAssenzeRegistroBinding>inflateInternal(inflater, R.layout.layout_assenze_registro, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssenzeRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssenzeRegistroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and never attached.
    return ViewDataBinding.<LayoutAssenzeRegistroBinding>inflateInternal(inflater, R.layout.layout_assenze_registro, null, false, component);
  }

  @NonNull
  public static LayoutAssenzeRegistroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssenzeRegistroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_assenze_registro.
    return (LayoutAssenzeRegistroBinding)bind(component, view, R.layout.layout_assenze_registro);
  }
}
