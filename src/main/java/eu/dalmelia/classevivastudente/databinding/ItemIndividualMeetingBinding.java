/*
 * Gives typed access to the item_individual_meeting layout: eleven views, among them a
 * RecyclerView of subjects and two buttons, book and unbook, become public final fields. Two
 * bindable variables hold the Meeting and the MTeacher that the row shows. Setting those variables
 * is left to a subclass through the abstract setters, while the getters return the stored fields.
 * New view trees come from the static inflate methods and existing ones are wrapped by bind, each
 * resolving the same layout id.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;

public abstract class ItemIndividualMeetingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView begin;

  @NonNull
  public final Button book;

  @NonNull
  public final TextView end;

  @NonNull
  public final LinearLayout free;

  @NonNull
  public final LinearLayout place;

  @NonNull
  public final LinearLayout position;

  @NonNull
  public final LinearLayout start;

  /**
   * A nested list inside the item; its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView subjects;

  @NonNull
  public final TextView teacherTxt;

  @NonNull
  public final Button unbook;

  /**
   * Both variables may be null and are written only by the subclass setters.
   */
  @Bindable
  protected Meeting mMeeting;

  @Bindable
  protected MTeacher mTeacher;

  /**
   * The subclass passes the views already cast from its bindings array, in the parameter order
   * below; _localFieldCount goes straight to the base class.
   */
  protected ItemIndividualMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, TextView begin, Button book, TextView end, LinearLayout free,
      LinearLayout place, LinearLayout position, LinearLayout start, RecyclerView subjects,
      TextView teacherTxt, Button unbook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.begin = begin;
    this.book = book;
    this.end = end;
    this.free = free;
    this.place = place;
    this.position = position;
    this.start = start;
    this.subjects = subjects;
    this.teacherTxt = teacherTxt;
    this.unbook = unbook;
  }

  /**
   * The getters return only what the subclass setter stored; nothing is read back from the views.
   */
  public abstract void setMeeting(@Nullable Meeting meeting);

  @Nullable
  public Meeting getMeeting() {
    return mMeeting;
  }

  public abstract void setTeacher(@Nullable MTeacher teacher);

  @Nullable
  public MTeacher getTeacher() {
    return mTeacher;
  }

  @NonNull
  public static ItemIndividualMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent, if any, only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemIndividualMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndividualMeetingBinding>inflateInternal(inflater, R.layout.item_individual_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndividualMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static ItemIndividualMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIndividualMeetingBinding>inflateInternal(inflater, R.layout.item_individual_meeting, null, false, component);
  }

  public static ItemIndividualMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_individual_meeting; the cast assumes the view comes
   * from that layout.
   */
  @Deprecated
  public static ItemIndividualMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIndividualMeetingBinding)bind(component, view, R.layout.item_individual_meeting);
  }
}
