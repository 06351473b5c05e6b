/*
 * Defines the binding type for the item_last_skills layout, holding its three id-bearing views and
 * a Grade variable. The static inflate and bind methods create a binding for that layout or attach
 * one to an inflated view, through ViewDataBinding and DataBindingUtil. setGrade is left to the
 * concrete subclass, which stores mGrade and schedules a rebind, and getGrade returns the stored
 * value.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

public abstract class ItemLastSkillsBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setGrade and read back by getGrade.
   */
  protected Grade mGrade;

  protected ItemLastSkillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView color, LinearLayout linearLayout, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
  }

  public static ItemLastSkillsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLastSkillsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_last_skills under root and returns the binding for the new view. The view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemLastSkillsBinding>inflateInternal(inflater, R.layout.item_last_skills, root, attachToRoot, component);
  }

  public static ItemLastSkillsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLastSkillsBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the new view is returned detached.
    return ViewDataBinding.<ItemLastSkillsBinding>inflateInternal(inflater, R.layout.item_last_skills, null, false, component);
  }

  public static ItemLastSkillsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLastSkillsBinding bind(View view, @Nullable Object component) {
    // Attaches a binding to an already inflated view. The cast holds only if the view came from
    // item_last_skills.
    return (ItemLastSkillsBinding)bind(component, view, R.layout.item_last_skills);
  }

  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Implementations must assign mGrade, or getGrade keeps returning the old value.
   */
  public abstract void setGrade(@Nullable Grade grade);

  @Nullable
  public Grade getGrade() {
    return mGrade;
  }
}
