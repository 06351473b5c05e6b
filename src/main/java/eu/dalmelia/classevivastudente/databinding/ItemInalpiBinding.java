/*
 * Gives typed access to the three views of the item_inalpi layout, a button, a card and an image,
 * as public final fields. It declares no bindable variables, so binding copies nothing into the
 * views. New view trees come from the static inflate methods and existing ones are wrapped by
 * bind, each resolving the same layout id.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public abstract class ItemInalpiBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  /**
   * Views arrive already cast by the subclass; _localFieldCount goes straight to the base class.
   */
  protected ItemInalpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, CardView cardView, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardView = cardView;
    this.image = image;
  }

  @NonNull
  public static ItemInalpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent, if any, only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemInalpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInalpiBinding>inflateInternal(inflater, R.layout.item_inalpi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInalpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInalpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInalpiBinding>inflateInternal(inflater, R.layout.item_inalpi, null, false, component);
  }

  public static ItemInalpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_inalpi; the cast assumes the view comes from that
   * layout.
   */
  @Deprecated
  public static ItemInalpiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInalpiBinding)bind(component, view, R.layout.item_inalpi);
  }
}
