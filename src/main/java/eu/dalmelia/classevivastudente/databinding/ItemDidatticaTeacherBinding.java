/*
 * Holds typed references to the icon, last-update, name and teacher views of the
 * item_didattica_teacher layout, along with the Folder bound to them. The static inflate and bind
 * factories build an instance from that layout. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. The concrete subclass
 * implements setFolder and writes folder values into the views. getFolder returns whatever was
 * last stored, or null before any set.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Folder;

public abstract class ItemDidatticaTeacherBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeTimeTextViewCustom lastUpdate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView teacher;

  /**
   * Written only by the subclass's setFolder, which also schedules a rebind; it is not read back
   * into the views until executeBindings runs.
   */
  @Bindable
  protected Folder mFolder;

  /**
   * The subclass passes in the view references after locating them in the inflated layout;
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ItemDidatticaTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, RelativeTimeTextViewCustom lastUpdate, TextView name,
      TextView teacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.lastUpdate = lastUpdate;
    this.name = name;
    this.teacher = teacher;
  }

  public abstract void setFolder(@Nullable Folder folder);

  @Nullable
  public Folder getFolder() {
    return mFolder;
  }

  @NonNull
  public static ItemDidatticaTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDidatticaTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDidatticaTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemDidatticaTeacherBinding>inflateInternal(inflater, R.layout.item_didattica_teacher, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDidatticaTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment means the row gets no parent-derived layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<ItemDidatticaTeacherBinding>inflateInternal(inflater, R.layout.item_didattica_teacher, null, false, component);
  }

  public static ItemDidatticaTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDidatticaTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_didattica_teacher; the layout id tells the
    // base bind which binding class to build.
    return (ItemDidatticaTeacherBinding)bind(component, view, R.layout.item_didattica_teacher);
  }
}
