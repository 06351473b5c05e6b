/*
 * Gives typed access to the item_agenda layout's two TextViews and two image views, and carries
 * two variables: an Agenda and a VirtualClassPlanner named aula. The overloads without a component
 * fetch DataBindingUtil's default component and pass it to the deprecated ones. Those bind or
 * inflate R.layout.item_agenda through ViewDataBinding and cast the result. The setters are
 * abstract; the subclass stores each value, marks it dirty and requests a rebind, and the getters
 * return the stored fields.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;

//Encapsulates access to views in item_agenda.xml
@SuppressWarnings("unused")
public abstract class ItemAgendaBinding extends ViewDataBinding {

  public final TextView argomento;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView led;

  public final TextView materia;

  /**
   * Either variable may be null; the subclass falls back to the other one when choosing the texts.
   */
  protected Agenda mAgenda;

  protected VirtualClassPlanner mAula;

  /**
   * Views arrive already cast from the subclass's binding array. argomento and materia are the
   * texts it fills, while led and imageView2 are only exposed.
   */
  protected ItemAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView argomento, AppCompatImageView imageView2, AppCompatImageView led, TextView materia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.argomento = argomento;
    this.imageView2 = imageView2;
    this.led = led;
    this.materia = materia;
  }

  //Binds the specified views in a view to the specified variables
  public static ItemAgendaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  //Inflates the layout and binds its views
  public static ItemAgendaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public Agenda getAgenda() {
    return mAgenda;
  }

  public VirtualClassPlanner getAula() {
    return mAula;
  }

  public abstract void setAgenda(Agenda agenda);

  public abstract void setAula(VirtualClassPlanner aula);

  @Deprecated
  //Binds the specified views in a view to the specified variables
  public static ItemAgendaBinding bind(View view, Object bindingComponent) {
    return (ItemAgendaBinding)bind(bindingComponent, view, R.layout.item_agenda);
  }

  @Deprecated
  //Inflates the layout and binds its views
  public static ItemAgendaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ItemAgendaBinding)inflateInternal(inflater, R.layout.item_agenda, root, attachToRoot, bindingComponent);
  }

  public static ItemAgendaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgendaBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent and false attach return the row unattached, with no parent layout params
    // applied.
    return (ItemAgendaBinding)inflateInternal(inflater, R.layout.item_agenda, null, false, bindingComponent);
  }
}
