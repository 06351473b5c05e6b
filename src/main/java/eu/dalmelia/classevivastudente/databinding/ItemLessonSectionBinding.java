/*
 * Defines the binding type for the item_lesson_section layout: seven id-bearing views plus two
 * variables, an hours count and a Lesson. The static inflate and bind overloads create a binding
 * for that layout or attach one to an existing view. The abstract setters are implemented by the
 * concrete binding, which stores the values that the getters return.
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
import eu.dalmelia.classevivastudente.models.students.students.Lesson;

public abstract class ItemLessonSectionBinding extends ViewDataBinding {
  /**
   * A boxed Integer, so null is possible. The concrete binding hides the ore view when it is null.
   */
  protected Integer mHours;

  protected Lesson mLesson;

  protected ItemLessonSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView add, AppCompatImageView color, TextView date, TextView ora,
      TextView orario, TextView ore, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.color = color;
    this.date = date;
    this.ora = ora;
    this.orario = orario;
    this.ore = ore;
    this.type = type;
  }

  public static ItemLessonSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_lesson_section under root, adding the view to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemLessonSectionBinding>inflateInternal(inflater, R.layout.item_lesson_section, root, attachToRoot, component);
  }

  public static ItemLessonSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonSectionBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, and the view is returned detached.
    return ViewDataBinding.<ItemLessonSectionBinding>inflateInternal(inflater, R.layout.item_lesson_section, null, false, component);
  }

  public static ItemLessonSectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonSectionBinding bind(View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_lesson_section.
    return (ItemLessonSectionBinding)bind(component, view, R.layout.item_lesson_section);
  }

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView ora;

  @NonNull
  public final TextView orario;

  @NonNull
  public final TextView ore;

  @NonNull
  public final TextView type;

  /**
   * Implementations must assign mHours, or getHours returns the old value.
   */
  public abstract void setHours(@Nullable Integer hours);

  @Nullable
  public Integer getHours() {
    return mHours;
  }

  /**
   * Implementations must assign mLesson, or getLesson returns the old value.
   */
  public abstract void setLesson(@Nullable Lesson lesson);

  @Nullable
  public Lesson getLesson() {
    return mLesson;
  }
}
