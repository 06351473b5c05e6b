/*
 * Gives typed access to activity_note_detail, with a CoordinatorLayout root, a Toolbar, an
 * ImageView and one bindable Note whose text the layout shows. Only the subclass's setNote should
 * change mNote, because setting it must also mark the binding dirty and schedule a rebind. getNote
 * returns the last value stored, which may be null. The static factories inflate or bind
 * R.layout.activity_note_detail and fall back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Note;

/**
 * Binding for activity_note_detail: the note's text under a toolbar with the school logo.
 */
public abstract class ActivityNoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass can store it in setNote. Assigning it directly skips the dirty flag,
   * so the views would not refresh.
   */
  @Bindable
  protected Note mNote;

  protected ActivityNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, CoordinatorLayout mainCoordinator, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mainCoordinator = mainCoordinator;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the note and schedule a rebind so the shown text follows it. null
   * is accepted.
   */
  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return mNote;
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding comes back, and it is cast to this type.
    return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, null, false, component);
  }

  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from activity_note_detail. Use it instead of inflate when
    // the views exist.
    return (ActivityNoteDetailBinding)bind(component, view, R.layout.activity_note_detail);
  }
}
