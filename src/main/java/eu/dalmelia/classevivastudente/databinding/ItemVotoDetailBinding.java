/*
 * Abstract binding type for the detailed grade item. It exposes seven views of item_voto_detail as
 * public final fields and holds the bound Grade in mGrade. setGrade is left to the concrete class,
 * which stores the grade and schedules the view update; getGrade returns the last stored value or
 * null. The static factories inflate the layout or bind an existing view, and the overloads
 * without a component pass the default binding component to the deprecated overloads that take
 * one.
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
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

public abstract class ItemVotoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachments;

  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView oldSkillDesc;

  @NonNull
  public final TextView type;

  /**
   * Set by the concrete setter and read during the binding pass.
   */
  @Bindable
  protected Grade mGrade;

  protected ItemVotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attachments, AppCompatImageView color, TextView date, TextView description,
      LinearLayout linearLayout, TextView oldSkillDesc, TextView type) {
    // Each view is assigned once from the concrete class's slot array.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachments = attachments;
    this.color = color;
    this.date = date;
    this.description = description;
    this.linearLayout = linearLayout;
    this.oldSkillDesc = oldSkillDesc;
    this.type = type;
  }

  public abstract void setGrade(@Nullable Grade grade);

  @Nullable
  public Grade getGrade() {
    // Null until setGrade is first called, or after it is called with null.
    return mGrade;
  }

  @NonNull
  public static ItemVotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotoDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_voto_detail and creates its binding in one step.
    return (ItemVotoDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voto_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new view is returned unattached.
    return (ItemVotoDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voto_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVotoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_voto_detail.
    return (ItemVotoDetailBinding)bind(component, view, R.layout.item_voto_detail);
  }
}
