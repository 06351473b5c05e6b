/*
 * Abstract binding for the item_plus layout that holds five views and one bindable Plus. setPlus
 * is abstract, so a subclass decides how the Plus reaches the views, while getPlus returns the
 * stored field. The static inflate and bind overloads all resolve to R.layout.item_plus, using the
 * default component when none is passed.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.jalvefen.Plus;

public abstract class ItemPlusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView description;

  /**
   * AppCompat image view that holds the link icon.
   */
  @NonNull
  public final AppCompatImageView link;

  /**
   * A LinearLayout that holds right-hand views.
   */
  @NonNull
  public final LinearLayout rightCompounds;

  @NonNull
  public final TextView type;

  @Bindable
  protected Plus mPlus;

  /**
   * Subclasses pass the five views in this order: avatar, description, link, rightCompounds, type.
   */
  protected ItemPlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView description, AppCompatImageView link,
      LinearLayout rightCompounds, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.description = description;
    this.link = link;
    this.rightCompounds = rightCompounds;
    this.type = type;
  }

  /**
   * Set through setVariable or directly.
   */
  public abstract void setPlus(@Nullable Plus plus);

  @Nullable
  public Plus getPlus() {
    return mPlus;
  }

  @NonNull
  public static ItemPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent layout params.
    return ViewDataBinding.<ItemPlusBinding>inflateInternal(inflater, R.layout.item_plus, null, false, component);
  }

  @NonNull
  public static ItemPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlusBinding>inflateInternal(inflater, R.layout.item_plus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlusBinding bind(@NonNull View view) {
    // For views already inflated from item_plus.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from item_plus.
    return (ItemPlusBinding)bind(component, view, R.layout.item_plus);
  }
}
