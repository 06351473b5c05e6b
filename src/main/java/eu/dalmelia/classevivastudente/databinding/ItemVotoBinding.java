/*
 * Abstract binding type for a grade list item. It exposes the layout's views as public final
 * fields and holds the bound Grade in mGrade. The concrete class supplies setGrade, which stores
 * the value and schedules the view update; getGrade only returns what was last stored. Static
 * factories inflate item_voto or bind an existing view, each defaulting to the global binding
 * component before delegating to the overload that takes one.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

public abstract class ItemVotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView materia;

  @NonNull
  public final TextView oldSkillDesc;

  @NonNull
  public final TextView type;

  @Bindable
  protected Grade mGrade;

  protected ItemVotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView color, TextView description, LinearLayout linearLayout, TextView materia,
      TextView oldSkillDesc, TextView type) {
    // Each view is assigned once from the concrete class's slot array and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.description = description;
    this.linearLayout = linearLayout;
    this.materia = materia;
    this.oldSkillDesc = oldSkillDesc;
    this.type = type;
  }

  /**
   * Declared abstract; the concrete class stores the grade and requests a rebind, and null is
   * accepted.
   */
  public abstract void setGrade(@Nullable Grade grade);

  @Nullable
  public Grade getGrade() {
    // Returns null until a grade has been set.
    return mGrade;
  }

  @NonNull
  public static ItemVotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_voto and creates its binding in one step.
    return (ItemVotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voto, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the new view is returned unattached.
    return (ItemVotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voto, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_voto.
    return (ItemVotoBinding)bind(component, view, R.layout.item_voto);
  }
}
