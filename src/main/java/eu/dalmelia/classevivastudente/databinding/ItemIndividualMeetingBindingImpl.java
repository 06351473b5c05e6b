/*
 * Binds one meeting row by pushing a teacher model and a meeting model into the views of the item
 * layout. setTeacher and setMeeting store the model, set a dirty bit (0x1 for the teacher, 0x2 for
 * the meeting) and request a rebind, while invalidateAll sets 0x4 to force a full pass.
 * executeBindings takes and clears the bits under the object lock and reads only the models whose
 * bits are set. It then writes text, visibility and enabled state. The meeting's reserved,
 * available, bookedSlot and framePlace values decide which of book, unbook, free, position and
 * place are shown.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;

import java.util.Date;

public class ItemIndividualMeetingBindingImpl extends ItemIndividualMeetingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The start, arrow and subjects views have no binding expression, so they are given fixed
        // slots 11 to 13 in the array that mapBindings fills, which lets them reach the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start, 11);
        sViewsWithIds.put(R.id.arrow, 12);
        sViewsWithIds.put(R.id.subjects, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView8;

    public ItemIndividualMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: slots 0 to 10 hold the tagged bound views and slots 11 to 13
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemIndividualMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor declares its view fields. For
        // example, slot 12 is the arrow image, slot 11 the start layout and slot 13 the subjects
        // list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[10]
            );
        // Each tagged view has its tag cleared once it has been captured in a field, so the layout
        // tags no longer stay on the views.
        this.begin.setTag(null);
        this.book.setTag(null);
        this.end.setTag(null);
        this.free.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.place.setTag(null);
        this.position.setTag(null);
        this.teacherTxt.setTag(null);
        this.unbook.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind, so the views show the current (initially null) variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable, but it is part of both masks 0x5 and 0x6, so the
                // teacher branch and the meeting branch of executeBindings both run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter or invalidateAll call until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 and 30 are the binding ids for teacher and meeting, the same ids passed to
        // notifyPropertyChanged. Any other id returns false, meaning the variable does not belong
        // to this layout.
        if (41 == variableId) {
            setTeacher((MTeacher) variable);
        }
        else if (30 == variableId) {
            setMeeting((Meeting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable MTeacher Teacher) {
        // The field is assigned before the dirty bit is set, so the rebind requested next reads
        // the new teacher.
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setMeeting(@Nullable Meeting Meeting) {
        // Same pattern as setTeacher, using bit 0x2 and id 30.
        this.mMeeting = Meeting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the bits and then zeroing them under the lock means a setter that runs
            // during this bind sets bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MTeacher teacher = mTeacher;
        Meeting meeting = mMeeting;
        java.lang.String teacherTeacherName = null;
        java.lang.String meetingFramePlace = null;
        java.lang.String stringFormatBookedPositionMeetingBookedSlot = null;
        boolean meetingCanBook = false;
        boolean meetingCanUnbook = false;
        java.lang.String meetingFrameTimeToText = null;
        int freeVisibility = 0;
        int meetingBookedSlot = 0;
        java.lang.String meetingFrameTimeFromText = null;
        boolean meetingReserved = false;
        boolean meetingAvailable = false;
        Date meetingFrameTimeTo = null;
        Date meetingFrameTimeFrom = null;
        int bookVisibility = 0;
        int unbookVisibility = 0;
        int positionVisibility = 0;
        boolean meetingFramePlaceIsEmpty = false;
        boolean bookEnabled = false;
        int placeVisibility = 0;

        // Mask 0x5 means the teacher changed or everything was invalidated. A null teacher leaves
        // the name null, which clears the teacher text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (teacher != null) {
                    // read Teacher.TeacherName
                    teacherTeacherName = teacher.getTeacherName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null meeting every read keeps its default: not reserved, not available,
                // slot 0, and null place and times.
                if (meeting != null) {
                    // read Meeting.bookedSlot
                    meetingBookedSlot = meeting.getBookedSlot();
                    // read Meeting.canUnbook
                    meetingCanUnbook = meeting.canUnbook();
                    // read Meeting.reserved
                    meetingReserved = meeting.isReserved();
                    // read Meeting.available
                    meetingAvailable = meeting.isAvailable();
                    // read Meeting.framePlace
                    meetingFramePlace = meeting.getFramePlace();
                    // read Meeting.frameTimeTo
                    meetingFrameTimeTo = meeting.getFrameTimeTo();
                    // read Meeting.frameTimeFrom
                    meetingFrameTimeFrom = meeting.getFrameTimeFrom();
                }
                // This step and the ones below record the branch taken by each condition as extra
                // bits. Bit 0x100 (meeting available) is the bit that later gates the canBook
                // read.
                if((dirtyFlags & 0x6L) != 0) {
                    if(meetingReserved) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(meetingAvailable) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // The booked slot is formatted into lbl_booked_position even when it is 0, but the
                // position view is hidden in that case.
                stringFormatBookedPositionMeetingBookedSlot = mboundView4.getResources().getString(R.string.lbl_booked_position, meetingBookedSlot);
                // read Meeting.reserved ? View.GONE : View.VISIBLE
                bookVisibility = ((meetingReserved) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Meeting.reserved ? View.VISIBLE : View.GONE
                unbookVisibility = ((meetingReserved) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Meeting.available ? View.GONE : View.VISIBLE
                freeVisibility = ((meetingAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The end time is always shown as hours and minutes. The start time below adds the
                // day only for reserved meetings.
                meetingFrameTimeToText = DateUtils2.formatDate(meetingFrameTimeTo, "HH:mm");
                if((dirtyFlags & 0x6L) != 0) {
                    if(meetingBookedSlot > 0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read Meeting.framePlace.isEmpty()
                if (meetingFramePlace != null) {
                    meetingFramePlaceIsEmpty = (meetingFramePlace).isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(meetingFramePlaceIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read Meeting.bookedSlot > 0 ? View.VISIBLE : View.GONE
                positionVisibility = ((meetingBookedSlot > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // reserved meetings also show the day of the start time
                meetingFrameTimeFromText = DateUtils2.formatDate(meetingFrameTimeFrom, meetingReserved ? "EEE dd MMM HH:mm" : "HH:mm");
                // read Meeting.framePlace.isEmpty() ? View.GONE : View.VISIBLE
                placeVisibility = ((meetingFramePlaceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Meeting.canBook is only read when the meeting is available
        if ((dirtyFlags & 0x100L) != 0) {
                // canBook is read only when the meeting changed and is available (bit 0x100).
                // Otherwise meetingCanBook stays false.
                if (meeting != null) {
                    meetingCanBook = meeting.canBook();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read Meeting.available ? Meeting.canBook : false
                bookEnabled = ((meetingAvailable) ? (meetingCanBook) : (false));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All meeting-driven views are updated together. mboundView4 shows the booked position
            // text and mboundView8 the place.
            TextViewBindingAdapter.setText(this.begin, meetingFrameTimeFromText);
            this.book.setEnabled(bookEnabled);
            this.book.setVisibility(bookVisibility);
            TextViewBindingAdapter.setText(this.end, meetingFrameTimeToText);
            this.free.setVisibility(freeVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, stringFormatBookedPositionMeetingBookedSlot);
            TextViewBindingAdapter.setText(this.mboundView8, meetingFramePlace);
            this.place.setVisibility(placeVisibility);
            this.position.setVisibility(positionVisibility);
            this.unbook.setEnabled(meetingCanUnbook);
            this.unbook.setVisibility(unbookVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The teacher name is rewritten only on a teacher change or a full invalidation.
            TextViewBindingAdapter.setText(this.teacherTxt, teacherTeacherName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
