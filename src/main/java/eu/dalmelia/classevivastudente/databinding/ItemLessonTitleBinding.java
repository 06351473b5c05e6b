/*
 * Defines the binding type for the item_lesson_title layout, holding the arrow, docente and
 * materiaTxt views and a Subject variable called materia. The static inflate and bind overloads
 * create a binding for that layout or attach one to an already inflated view. setMateria is
 * abstract, and the concrete binding must store mMateria for getMateria to return it.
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
import eu.dalmelia.classevivastudente.models.students.students.Subject;

public abstract class ItemLessonTitleBinding extends ViewDataBinding {
  /**
   * Assigned only through the subclass's setMateria.
   */
  protected Subject mMateria;

  protected ItemLessonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, TextView docente, TextView materiaTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.docente = docente;
    this.materiaTxt = materiaTxt;
  }

  public static ItemLessonTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_lesson_title under root and adds it only when attachToRoot is true.
    return ViewDataBinding.<ItemLessonTitleBinding>inflateInternal(inflater, R.layout.item_lesson_title, root, attachToRoot, component);
  }

  public static ItemLessonTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonTitleBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, and the view is returned detached.
    return ViewDataBinding.<ItemLessonTitleBinding>inflateInternal(inflater, R.layout.item_lesson_title, null, false, component);
  }

  public static ItemLessonTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonTitleBinding bind(View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_lesson_title.
    return (ItemLessonTitleBinding)bind(component, view, R.layout.item_lesson_title);
  }

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView docente;

  @NonNull
  public final TextView materiaTxt;

  /**
   * Implementations must assign mMateria, or getMateria returns the old value.
   */
  public abstract void setMateria(@Nullable Subject materia);

  @Nullable
  public Subject getMateria() {
    return mMateria;
  }
}
