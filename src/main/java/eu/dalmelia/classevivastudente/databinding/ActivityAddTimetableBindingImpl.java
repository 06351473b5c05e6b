/*
 * Concrete binding that shows the two timetable dates as HH:mm text. Each setter stores its date,
 * sets that date's dirty bit (0x1 for end, 0x2 for start), notifies observers and requests a
 * rebind. executeBindings takes a snapshot of the flags under the lock, clears them, and then
 * formats and sets only the texts whose bits were set. invalidateAll sets bit 0x4; both masks, 0x5
 * and 0x6, contain that bit, so a full invalidation refreshes both texts.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.DateUtils2;

import java.util.Date;

public class ActivityAddTimetableBindingImpl extends ActivityAddTimetableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by id. Slot 0 (the root), slot 1 (textStart) and slot 2 (textEnd)
        // are found by mapBindings through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.color_container, 4);
        sViewsWithIds.put(R.id.image_color, 5);
        sViewsWithIds.put(R.id.container_date_start, 6);
        sViewsWithIds.put(R.id.container_date_end, 7);
    }

    /**
     * The root coordinator, held only here because the parent class exposes no field for it.
     */
    private final CoordinatorLayout mboundView0;

    /**
     * -1 sets every bit, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddTimetableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, the two bound text views, and the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAddTimetableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two bound text views, just as for the root.
        this.textEnd.setTag(null);
        this.textStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; it matches both masks in executeBindings, so
                // both texts are rewritten.
                mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 selects the end date and 17 the start date; any other id returns false. A value that
        // is not a Date throws ClassCastException at the cast.
        if (16 == variableId) {
            setDateEnd((Date) variable);
        }
        else if (17 == variableId) {
            setDateStart((Date) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateEnd(Date DateEnd) {
        this.mDateEnd = DateEnd;
        synchronized(this) {
            // The lock keeps this update from being lost when executeBindings reads and clears the
            // flags at the same time.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that variable 16 changed, and then
        // schedules the rebind that updates textEnd.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDateStart(Date DateStart) {
        this.mDateStart = DateStart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
            // Flags are copied and cleared under the lock, so a setter call made during formatting
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date dateEnd = mDateEnd;
        java.util.Date dateStart = mDateStart;
        java.lang.String dateEndAndroidText = null;
        java.lang.String dateStartAndroidText = null;

        // Example: after only setDateEnd, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the end text
        // is formatted; 0x1 & 0x6 is zero, so the start text is left as it was. After
        // invalidateAll, 0x4 matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
                dateEndAndroidText = DateUtils2.format(dateEnd, "HH:mm");
        }
        if ((dirtyFlags & 0x6L) != 0) {
                dateStartAndroidText = DateUtils2.format(dateStart, "HH:mm");
        }
        // The view is updated in a separate step after both texts are formatted, and the same mask
        // is used, so only a text that was formatted is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textEnd, dateEndAndroidText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textStart, dateStartAndroidText);
        }
    }
}
