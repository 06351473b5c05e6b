/*
 * Turns an OverallTalk into the state of a meeting row: teacher name, description, whether the
 * place section shows, and which booking buttons are visible or enabled. setMeeting sets bit 0x1
 * and requests a rebind; invalidateAll sets 0x4. executeBindings takes and clears the flags under
 * the lock, then applies every view update when either bit falls in mask 0x5. setBookingInfo only
 * stores its value, so a new booking info alone never refreshes the views.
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

import eu.dalmelia.classevivastudente.R;

public class ItemGeneralMeetingBindingImpl extends ItemGeneralMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the subjects list is found by id, at slot 8; every other view is located by tag.
        sViewsWithIds.put(R.id.subjects, 8);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView meetingDescription;

    public ItemGeneralMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, teacherTxt 1, position 2, positionReserved 3, place 4,
        // meetingDescription 5, book 6, unbook 7, subjects 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGeneralMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[7]
            );
        // Tags are cleared on each tag-located view; subjects keeps its id and is not touched.
        this.book.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.meetingDescription = (android.widget.TextView) bindings[5];
        this.meetingDescription.setTag(null);
        this.place.setTag(null);
        this.position.setTag(null);
        this.positionReserved.setTag(null);
        this.teacherTxt.setTag(null);
        this.unbook.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x4 because 0x1 and 0x2 belong to meeting and bookingInfo; it lies
                // inside mask 0x5, so the next pass writes all views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 sets the meeting and id 10 the booking info; any other id returns false.
        if (30 == variableId) {
            setMeeting((eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk) variable);
        }
        else if (10 == variableId) {
            setBookingInfo((eu.dalmelia.classevivastudente.models.students.general_meetings.OverallBookingInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookingInfo(@Nullable eu.dalmelia.classevivastudente.models.students.general_meetings.OverallBookingInfo BookingInfo) {
        // No dirty bit, property notification or rebind follows; bit 0x2 would not pass the 0x5
        // mask in any case.
        this.mBookingInfo = BookingInfo;
    }

    @Override
    public void setMeeting(@Nullable eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk Meeting) {
        this.mMeeting = Meeting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 30 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setMeeting arriving mid-pass sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        // meeting
        eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk meeting = mMeeting;
        // meeting.canBook
        boolean meetingCanBook = false;
        // meeting.teacherNameComplete
        java.lang.String meetingTeacherNameComplete = null;
        // meeting.overallTalkDesc
        java.lang.String meetingOverallTalkDesc = null;
        // meeting.isReserved
        boolean meetingIsReserved = false;
        // meeting.canUnbook
        boolean meetingCanUnbook = false;
        // meeting.overallTalkDesc.empty
        boolean meetingOverallTalkDescEmpty = false;

        // For a null meeting every boolean stays false and both strings null, so book, unbook,
        // position and positionReserved end up GONE and place stays VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (meeting != null) {
                    // read meeting.canBook
                    meetingCanBook = meeting.canBook();
                    // read meeting.teacherNameComplete
                    meetingTeacherNameComplete = meeting.getTeacherNameComplete();
                    // read meeting.canUnbook
                    meetingCanUnbook = meeting.canUnbook();
                    // read meeting.isReserved
                    meetingIsReserved = meeting.isReserved();
                    // read meeting.overallTalkDesc
                    meetingOverallTalkDesc = meeting.getOverallTalkDesc();
                }
            // These branch bits (0x100/0x80, 0x40/0x20, 0x10/0x8) are set only on the local copy
            // and never stored back.
            if((dirtyFlags & 0x5L) != 0) {
                if(meetingCanBook) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(meetingIsReserved) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // isEmpty is called only on a non-null description; a null description leaves
                // empty false, so place shows.
                if (meetingOverallTalkDesc != null) {
                    // read meeting.overallTalkDesc.empty
                    meetingOverallTalkDescEmpty = meetingOverallTalkDesc.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(meetingOverallTalkDescEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: canBook true, isReserved false, description "" gives book VISIBLE and enabled,
        // place GONE, and position, positionReserved and unbook GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            // Book's enabled state and visibility both follow canBook, so a visible book button is
            // always enabled.
            this.book.setEnabled(meetingCanBook);
            this.book.setVisibility(meetingCanBook ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingDescription, meetingOverallTalkDesc);
            this.place.setVisibility(meetingOverallTalkDescEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            this.position.setVisibility(meetingIsReserved ? android.view.View.VISIBLE : android.view.View.GONE);
            this.positionReserved.setVisibility(meetingIsReserved ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherTxt, meetingTeacherNameComplete);
            // Unbook's enabled state follows canUnbook, but its visibility follows isReserved; a
            // reserved meeting with canUnbook false shows a disabled unbook button.
            this.unbook.setEnabled(meetingCanUnbook);
            this.unbook.setVisibility(meetingIsReserved ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meeting
        flag 1 (0x2L): bookingInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): meeting.overallTalkDesc.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): meeting.overallTalkDesc.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): meeting.isReserved ? View.VISIBLE : View.GONE
        flag 6 (0x40L): meeting.isReserved ? View.VISIBLE : View.GONE
        flag 7 (0x80L): meeting.canBook ? View.VISIBLE : View.GONE
        flag 8 (0x100L): meeting.canBook ? View.VISIBLE : View.GONE
        flag mapping end*/
}
