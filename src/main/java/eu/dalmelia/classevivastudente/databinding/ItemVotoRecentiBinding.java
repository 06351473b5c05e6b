/*
 * Abstract binding type for the recent-grade item. It exposes eight views of item_voto_recenti as
 * public final fields and keeps the bound Grade in mGrade. The concrete class implements setGrade;
 * getGrade returns what was last stored. Static factories inflate the layout or bind an existing
 * view; the overloads without a component supply the default one and delegate to the deprecated
 * overloads, which pass the layout id to the base class. Here color is a plain ImageView and
 * attachments an AppCompatImageView, the reverse of the detail item.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

public abstract class ItemVotoRecentiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView attachments;

  @NonNull
  public final ImageView color;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView materia;

  @NonNull
  public final TextView oldSkillDesc;

  @NonNull
  public final RelativeLayout relativeLayout;

  @Bindable
  protected Grade mGrade;

  protected ItemVotoRecentiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView attachments, ImageView color, TextView date, TextView description,
      LinearLayout linearLayout, TextView materia, TextView oldSkillDesc,
      RelativeLayout relativeLayout) {
    // Each view reference is assigned once here and, being final, never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachments = attachments;
    this.color = color;
    this.date = date;
    this.description = description;
    this.linearLayout = linearLayout;
    this.materia = materia;
    this.oldSkillDesc = oldSkillDesc;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Declared abstract; storing the value in mGrade is left to the concrete class.
   */
  public abstract void setGrade(@Nullable Grade grade);

  @Nullable
  public Grade getGrade() {
    // Returns null until a grade has been set.
    return mGrade;
  }

  @NonNull
  public static ItemVotoRecentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotoRecentiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotoRecentiBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVotoRecentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_voto_recenti and creates its binding in one step.
    return (ItemVotoRecentiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voto_recenti, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVotoRecentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new view is returned unattached.
    return (ItemVotoRecentiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voto_recenti, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVotoRecentiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_voto_recenti.
    return (ItemVotoRecentiBinding)bind(component, view, R.layout.item_voto_recenti);
  }
}
