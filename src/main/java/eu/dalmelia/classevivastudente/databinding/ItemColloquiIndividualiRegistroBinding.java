/*
 * Binds the item_colloqui_individuali_registro layout to two values: an MTeacher kept in mColloqui
 * and a Meeting kept in mPrenotazione. It exposes the same seven view fields as the
 * general-meeting row, all fixed in the constructor. The static inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take one, and those
 * inflate R.layout.item_colloqui_individuali_registro. Subclasses provide the two setters, and
 * each must store into its field for the matching getter to see the value.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;

/**
 * The binding's root is the same view as relativeLayout only if the layout declares it as the
 * root; the fields are public so adapters can adjust views directly.
 */
public abstract class ItemColloquiIndividualiRegistroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView etichetta;

  @NonNull
  public final LinearLayout hourContainer;

  @NonNull
  public final TextView ora;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView subject;

  /**
   * The teacher object last given to setColloqui; it is null until that call.
   */
  protected MTeacher mColloqui;

  /**
   * The booking last given to setPrenotazione; it is null until that call.
   */
  protected Meeting mPrenotazione;

  protected ItemColloquiIndividualiRegistroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView color, LinearLayout container, TextView etichetta,
      LinearLayout hourContainer, TextView ora, RelativeLayout relativeLayout, TextView subject) {
    // The local field count passed up sets how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.container = container;
    this.etichetta = etichetta;
    this.hourContainer = hourContainer;
    this.ora = ora;
    this.relativeLayout = relativeLayout;
    this.subject = subject;
  }

  /**
   * The two setters are independent, so a row may hold a teacher with no booking or the reverse.
   */
  public abstract void setColloqui(@Nullable MTeacher colloqui);

  public abstract void setPrenotazione(@Nullable Meeting prenotazione);

  @Nullable
  public MTeacher getColloqui() {
    // Returns the field as stored, with no copy and no null check.
    return mColloqui;
  }

  @Nullable
  public Meeting getPrenotazione() {
    return mPrenotazione;
  }

  @NonNull
  public static ItemColloquiIndividualiRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColloquiIndividualiRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloquiIndividualiRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new row is added to root immediately.
    return (ItemColloquiIndividualiRegistroBinding)ViewDataBinding.<ItemColloquiIndividualiRegistroBinding>inflateInternal(inflater, R.layout.item_colloqui_individuali_registro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemColloquiIndividualiRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the caller adds the returned root view to a container itself.
    return (ItemColloquiIndividualiRegistroBinding)ViewDataBinding.<ItemColloquiIndividualiRegistroBinding>inflateInternal(inflater, R.layout.item_colloqui_individuali_registro, null, false, component);
  }

  public static ItemColloquiIndividualiRegistroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColloquiIndividualiRegistroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view of this layout rather than creating new views.
    return (ItemColloquiIndividualiRegistroBinding)bind(component, view, R.layout.item_colloqui_individuali_registro);
  }
}
