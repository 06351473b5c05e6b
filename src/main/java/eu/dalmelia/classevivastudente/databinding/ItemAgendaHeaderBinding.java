package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

import java.util.Date;

//Encapsulates access to views in item_agenda_header.xml
@SuppressWarnings("unused")
public abstract class ItemAgendaHeaderBinding extends ViewDataBinding {

  public final TextView text;

  protected Date mDate;

  /**
   * Only the implementation class calls this, passing the TextView from item_agenda_header.
   */
  protected ItemAgendaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  //Binds the specified views in a view to the specified variables
  public static ItemAgendaHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  //Inflates the layout and binds its views
  public static ItemAgendaHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the last date stored, which may be null.
   */
  public Date getDate() {
    return mDate;
  }

  /**
   * The implementation marks a dirty bit and schedules a rebind, so setting a date updates the
   * header text.
   */
  public abstract void setDate(Date date);

  @Deprecated
  //Binds the specified views in a view to the specified variables
  public static ItemAgendaHeaderBinding bind(View view, Object bindingComponent) {
    // The cast holds only for views inflated from item_agenda_header.
    return (ItemAgendaHeaderBinding)bind(bindingComponent, view, R.layout.item_agenda_header);
  }

  @Deprecated
  //Inflates the layout and binds its views
  public static ItemAgendaHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ItemAgendaHeaderBinding)inflateInternal(inflater, R.layout.item_agenda_header, root, attachToRoot, bindingComponent);
  }

  public static ItemAgendaHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgendaHeaderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent and attachToRoot false: the header root is returned detached for a list to attach.
    return (ItemAgendaHeaderBinding)inflateInternal(inflater, R.layout.item_agenda_header, null, false, bindingComponent);
  }
}
