/*
 * Shows a Lesson and an optional hours count in a lesson row. setHours and setLesson store their
 * value, set bit 0x1 or 0x2 and request a rebind, while invalidateAll sets 0x4. executeBindings
 * clears the bits under the lock. Mask 0x5 then drives the ore text and its visibility, and mask
 * 0x6 drives the date, hour, argument and type texts.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Lesson;

public class ItemLessonSectionBindingImpl extends ItemLessonSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // color and add carry no bindings and get fixed slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color, 6);
        sViewsWithIds.put(R.id.add, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemLessonSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: slot 0 is the root, slots 1 to 5 the bound text views, and slots
        // 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLessonSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the superclass parameter order: add 7, color 6, date 3, ora 1, orario
        // 5, ore 2, type 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.date.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ora.setTag(null);
        this.orario.setTag(null);
        this.ore.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Forces the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks 0x5 and 0x6, so both branches run.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the binding id for hours and 28 the id for lesson. Any other id returns false.
        if (25 == variableId) {
            setHours((Integer) variable);
        }
        else if (28 == variableId) {
            setLesson((Lesson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHours(@Nullable Integer Hours) {
        // The value is stored before its dirty bit is set, so the requested rebind reads it.
        this.mHours = Hours;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setLesson(@Nullable Lesson Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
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
            // Snapshot and reset under the lock, so a setter running mid-bind is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer hours = mHours;
        Lesson lesson = mLesson;
        int hours2VISIBLEHoursGONE = 0;
        java.lang.String stringFormatHHHours = null;
        java.lang.String lessonArgument = null;
        java.lang.String stringFormatHourLessonHourPosition = null;
        long lessonDateJavaUtilDateGetTime = 0;
        java.lang.String lessonType = null;
        java.util.Date lessonDate = null;
        int lessonHourPosition = 0;
        java.lang.String lessonDateFormatted = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // read Hours != null
                boolean hoursNotNull = (hours) != (null);
                // The text is formatted even when hours is null, but the ore view is hidden in
                // that case.
                stringFormatHHHours = ore.getResources().getString(R.string.lbl_hh, hours);
            if((dirtyFlags & 0x5L) != 0) {
                if(hoursNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read Hours != null ? View.VISIBLE : View.GONE
            hours2VISIBLEHoursGONE = ((hoursNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null lesson leaves the date null, the hour position 0 and the texts null.
                if (lesson != null) {
                    // read Lesson.date
                    lessonDate = lesson.getDate();
                    // read Lesson.type
                    lessonType = lesson.getType();
                    // read Lesson.hourPosition
                    lessonHourPosition = lesson.getHourPosition();
                    // read Lesson.argument
                    lessonArgument = lesson.getArgument();
                }
                // read Lesson.date.getTime()
                if (lessonDate != null) {
                    lessonDateJavaUtilDateGetTime = lessonDate.getTime();
                }
                stringFormatHourLessonHourPosition = ora.getResources().getString(R.string.lbl_hour, lessonHourPosition);
                // Uses the root view's context for the formatting resources.
                lessonDateFormatted = android.text.format.DateUtils.formatDateTime(getRoot().getContext(), lessonDateJavaUtilDateGetTime, 0x00000012);
        }
        // The lesson texts are written only when the lesson changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.date, lessonDateFormatted);
            TextViewBindingAdapter.setText(this.ora, stringFormatHourLessonHourPosition);
            TextViewBindingAdapter.setText(this.orario, lessonArgument);
            TextViewBindingAdapter.setText(this.type, lessonType);
        }
        // The ore text and its visibility are written together, so they never disagree after a
        // bind.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.ore, stringFormatHHHours);
            this.ore.setVisibility(hours2VISIBLEHoursGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
