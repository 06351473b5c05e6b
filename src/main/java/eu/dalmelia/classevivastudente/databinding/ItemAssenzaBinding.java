/*
 * Gives typed access to item_assenza, one absence row that exposes its ImageView named color and
 * holds one bindable Absence. The subclass's setAbsence stores the value and triggers a rebind
 * that fills the row's four text views. getAbsence returns the stored value, which may be null.
 * The static factories inflate or bind R.layout.item_assenza and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Absence;

/**
 * Binding for item_assenza, one absence row: its short code on the coloured mark, date, kind and
 * reason.
 */
public abstract class ItemAssenzaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView color;

  /**
   * Protected so the subclass can write it in setAbsence. Writing it elsewhere skips the dirty
   * flag, so the texts would not refresh.
   */
  @Bindable
  protected Absence mAbsence;

  protected ItemAssenzaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView color) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
  }

  /**
   * Implementations must store the absence and schedule a rebind. null is accepted.
   */
  public abstract void setAbsence(@Nullable Absence absence);

  @Nullable
  public Absence getAbsence() {
    return mAbsence;
  }

  @NonNull
  public static ItemAssenzaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the list's parent as root with attachToRoot false gives the row the parent's layout
    // parameters without adding it.
    return ViewDataBinding.<ItemAssenzaBinding>inflateInternal(inflater, R.layout.item_assenza, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssenzaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAssenzaBinding>inflateInternal(inflater, R.layout.item_assenza, null, false, component);
  }

  @NonNull
  public static ItemAssenzaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssenzaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_assenza view, so a recycled row can get its binding back
    // instead of being inflated again.
    return (ItemAssenzaBinding)bind(component, view, R.layout.item_assenza);
  }
}
