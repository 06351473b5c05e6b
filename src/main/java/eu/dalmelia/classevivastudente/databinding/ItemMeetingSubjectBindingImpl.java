/*
 * Concrete binding for item_meeting_subject that tints an icon and fills a text from the held
 * Subject. The constructor maps three views, clears their tags and calls invalidateAll. setSubject
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the object lock and pushes the subject colour and description to the
 * views, and hasPendingBindings reports whether any bit is still set.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.misc.SubjectColors;

public class ItemMeetingSubjectBindingImpl extends ItemMeetingSubjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemMeetingSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array: index 0 is the root frame, 1 the
        // icon and 2 the subject text, and the private constructor unpacks them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMeetingSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.subjectTxt.setTag(null);
        setRootTag(root);
        // Sets the all-views bit, so the first pass fills every view even if setSubject is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending subject bit is replaced; because
                // executeBindings tests both bits together, the result is still a full rebind.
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
        // Only id 40, the id setSubject reports, is accepted; any other id leaves state untouched
        // and returns false.
        if (40 == variableId) {
            setSubject((eu.dalmelia.classevivastudente.models.students.students.Subject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubject(@Nullable eu.dalmelia.classevivastudente.models.students.students.Subject Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            // Bit 0x1 marks the subject as changed; taking the lock keeps the bit from being lost
            // while executeBindings swaps the flags out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and nothing is handled
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setSubject that arrives during this pass sets
        // a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.dalmelia.classevivastudente.models.students.students.Subject subject = mSubject;
        long dirtyFlagsCaptured = dirtyFlags;
        int colorCaptured = 0;
        java.lang.String subjectDescription = null;
        // Mask 0x3 covers both the subject bit and the invalidate bit; for example, flags 0x1 &
        // 0x3 = 0x1, so a new subject recomputes both colour and text.
        if ((dirtyFlagsCaptured & 0x3L) != 0) {
            // This call is made even when subject is null, with 50 as the alpha argument; the
            // description then stays null, so the text is cleared.
            colorCaptured = SubjectColors.getSubjectColorWithAlpha(getRoot().getContext(), subject, 50);
            if (subject != null) {

                subjectDescription = subject.getDescription();
            }
        }
        if ((dirtyFlagsCaptured & 0x3L) != 0) {
            // image tinting is only available from API 21
            if (getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(Converters.convertColorToColorStateList(colorCaptured));
            }
            TextViewBindingAdapter.setText(this.subjectTxt, subjectDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subject
        flag 1 (0x2L): null
    flag mapping end*/
}
