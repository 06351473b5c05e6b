/*
 * Shows a general meeting's date and time and the teacher's full name in one registry row.
 * setMeeting stores the OverallTalk, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings reads and clears the flags under the lock and, when either bit is
 * set, writes getDateAndHour() into ora and getTeacherNameComplete() into subject. The color,
 * container, hourContainer and etichetta views are only located, never written.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;

public class ItemColloquiGeneraliRegistroBindingImpl extends ItemColloquiGeneraliRegistroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.color, 4);
        sViewsWithIds.put(R.id.hour_container, 5);
        sViewsWithIds.put(R.id.etichetta, 6);
    }
    /**
     * All bits start set, so the binding reports pending work until invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemColloquiGeneraliRegistroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 ora, 2 subject, 3 container, 4 color, 5 hourContainer, 6
        // etichetta, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemColloquiGeneraliRegistroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Only the three tagged views have their lookup tags cleared; the id-mapped views had no
        // binding tag to remove.
        this.ora.setTag(null);
        this.relativeLayout.setTag(null);
        this.subject.setTag(null);

        setRootTag(root);
        // Triggers a first pass so both texts are written, and emptied, even if no meeting is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the only accepted variable id; any other id returns false and changes nothing.
        if (30 == variableId) {
            setMeeting((OverallTalk) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeeting(@Nullable OverallTalk Meeting) {
        this.mMeeting = Meeting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners receive the same id 30 that setVariable checks.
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
            // The copy and reset share one lock, so a setMeeting arriving during binding marks new
            // bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverallTalk meeting = mMeeting;
        java.lang.String meetingGetTeacherNameComplete = null;
        java.lang.String meetingGetDateAndHour = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (meeting != null) {
                    // read meeting.getTeacherNameComplete()
                    meetingGetTeacherNameComplete = meeting.getTeacherNameComplete();
                    // read meeting.getDateAndHour()
                    meetingGetDateAndHour = meeting.getDateAndHour();
                }
        }
        // With a null meeting both strings stay null, and both texts are cleared instead of
        // keeping a recycled row's old values.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ora, meetingGetDateAndHour);
            TextViewBindingAdapter.setText(this.subject, meetingGetTeacherNameComplete);
        }
    }
}
