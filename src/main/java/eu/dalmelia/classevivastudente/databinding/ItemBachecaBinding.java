/*
 * Binds the item_bacheca layout to a Bacheca. It exposes the date, icon, subtitle and title views
 * and keeps the bound object in mBacheca. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take a component, which inflate
 * R.layout.item_bacheca. The abstract setBacheca is left to subclasses, which must store into
 * mBacheca so that getBacheca sees the value.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;

/**
 * The four view fields are final and assigned once in the constructor, so a binding instance
 * always refers to the same views.
 */
public abstract class ItemBachecaBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Null until setBacheca is first called; getBacheca returns it directly.
   */
  protected Bacheca mBacheca;

  protected ItemBachecaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, AppCompatImageView icon, TextView subtitle, TextView title) {
    // The local field count tells ViewDataBinding how many observable fields to watch; the
    // concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setBacheca(@Nullable Bacheca bacheca);

  @Nullable
  public Bacheca getBacheca() {
    return mBacheca;
  }

  @NonNull
  public static ItemBachecaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBachecaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBachecaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new row is added to root as well as being returned through the
    // binding.
    return (ItemBachecaBinding)ViewDataBinding.<ItemBachecaBinding>inflateInternal(inflater, R.layout.item_bacheca, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBachecaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return (ItemBachecaBinding)ViewDataBinding.<ItemBachecaBinding>inflateInternal(inflater, R.layout.item_bacheca, null, false, component);
  }

  public static ItemBachecaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBachecaBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_bacheca.
    return (ItemBachecaBinding)bind(component, view, R.layout.item_bacheca);
  }
}
