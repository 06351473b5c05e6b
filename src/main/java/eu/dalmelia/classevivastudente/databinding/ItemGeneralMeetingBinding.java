/*
 * Holds typed references to the seven views of an item_general_meeting row, together with the two
 * values bound to it: an OverallTalk meeting and an OverallBookingInfo. The views are the book and
 * unbook buttons, the place and position layouts, the reserved label, the subjects list and the
 * teacher text. Static inflate and bind factories build an instance from that layout. Each
 * overload without a component argument uses DataBindingUtil's default component. The subclass
 * implements both setters and decides visibility and text from the meeting.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallBookingInfo;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;

public abstract class ItemGeneralMeetingBinding extends ViewDataBinding {
  @NonNull
  public final Button book;

  @NonNull
  public final LinearLayout place;

  @NonNull
  public final LinearLayout position;

  @NonNull
  public final TextView positionReserved;

  /**
   * The subclass's executeBindings never writes to this list, so its content must be supplied by
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView subjects;

  @NonNull
  public final TextView teacherTxt;

  @NonNull
  public final Button unbook;

  /**
   * The subclass's setBookingInfo only stores this value; it neither marks the binding dirty nor
   * triggers a rebind.
   */
  @Bindable
  protected OverallBookingInfo mBookingInfo;

  /**
   * Source of every text and visibility the subclass applies; a null meeting yields hidden buttons
   * and null texts.
   */
  @Bindable
  protected OverallTalk mMeeting;

  /**
   * Receives the views in slot order from the subclass; the meeting description view is kept
   * private there and not passed in.
   */
  protected ItemGeneralMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button book, LinearLayout place, LinearLayout position, TextView positionReserved,
      RecyclerView subjects, TextView teacherTxt, Button unbook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book = book;
    this.place = place;
    this.position = position;
    this.positionReserved = positionReserved;
    this.subjects = subjects;
    this.teacherTxt = teacherTxt;
    this.unbook = unbook;
  }

  public abstract void setBookingInfo(@Nullable OverallBookingInfo bookingInfo);

  public abstract void setMeeting(@Nullable OverallTalk meeting);

  @Nullable
  public OverallBookingInfo getBookingInfo() {
    return mBookingInfo;
  }

  @Nullable
  public OverallTalk getMeeting() {
    return mMeeting;
  }

  @NonNull
  public static ItemGeneralMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGeneralMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGeneralMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false only uses root for layout parameters.
    return ViewDataBinding.<ItemGeneralMeetingBinding>inflateInternal(inflater, R.layout.item_general_meeting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGeneralMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no parent-derived layout parameters.
    return ViewDataBinding.<ItemGeneralMeetingBinding>inflateInternal(inflater, R.layout.item_general_meeting, null, false, component);
  }

  public static ItemGeneralMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGeneralMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view inflated from item_general_meeting.
    return (ItemGeneralMeetingBinding)bind(component, view, R.layout.item_general_meeting);
  }
}
