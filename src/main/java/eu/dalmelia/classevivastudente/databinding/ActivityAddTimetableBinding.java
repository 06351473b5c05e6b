/*
 * Data binding for the activity_add_timetable layout: references to its views plus two Date
 * variables, start and end. The Date values live in protected fields. The setters are abstract, so
 * the subclass can mark its dirty bits and schedule a rebind when they change; the getters only
 * return the fields. The static inflate and bind factories follow the usual pattern: calls without
 * a component use DataBindingUtil's default component and inflate layout activity_add_timetable.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

import java.util.Date;

public abstract class ActivityAddTimetableBinding extends ViewDataBinding {

  public final LinearLayout colorContainer;

  public final LinearLayout containerDateEnd;

  public final LinearLayout containerDateStart;

  /**
   * The layout's text input; no variable is bound to it.
   */
  public final EditText editText;

  public final ImageView imageColor;

  /**
   * Shows the end date as text; the subclass fills it from mDateEnd.
   */
  public final TextView textEnd;

  public final TextView textStart;

  /**
   * Null until setDateEnd is called; subclass setters write it before a rebind is requested.
   */
  protected Date mDateEnd;

  protected Date mDateStart;

  /**
   * View references are assigned once here; the date fields start as null and are set only through
   * the setters.
   */
  protected ActivityAddTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout colorContainer, LinearLayout containerDateEnd, LinearLayout containerDateStart,
      EditText editText, ImageView imageColor, TextView textEnd, TextView textStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorContainer = colorContainer;
    this.containerDateEnd = containerDateEnd;
    this.containerDateStart = containerDateStart;
    this.editText = editText;
    this.imageColor = imageColor;
    this.textEnd = textEnd;
    this.textStart = textStart;
  }

  /**
   * The subclass implementation records the change and schedules a rebind, so the end text is
   * updated on the next binding pass.
   */
  public abstract void setDateEnd(Date dateEnd);

  public Date getDateEnd() {
    return mDateEnd;
  }

  /**
   * The subclass implementation updates the start text on the next binding pass, in the same way
   * as setDateEnd.
   */
  public abstract void setDateStart(Date dateStart);

  public Date getDateStart() {
    return mDateStart;
  }

  /**
   * root provides layout parameters; the inflated views are added to it only when attachToRoot is
   * true.
   */
  public static ActivityAddTimetableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTimetableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddTimetableBinding>inflateInternal(inflater, R.layout.activity_add_timetable, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ActivityAddTimetableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTimetableBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityAddTimetableBinding>inflateInternal(inflater, R.layout.activity_add_timetable, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_add_timetable.
   */
  public static ActivityAddTimetableBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTimetableBinding bind(View view, Object component) {
    return (ActivityAddTimetableBinding)bind(component, view, R.layout.activity_add_timetable);
  }
}
