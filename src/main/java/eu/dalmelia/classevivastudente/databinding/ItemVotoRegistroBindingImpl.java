/*
 * Fills item_voto_registro from a Grade: the value string goes to the inner TextView mboundView1
 * and the description to textColor. setGrade, called directly or through setVariable with id 23,
 * stores the grade, ORs dirty flag 0x1, raises property 23 and requests a rebind; invalidateAll
 * sets 0x2 instead. executeBindings takes and clears the flags under the lock and, if either flag
 * is set, reads both strings and writes them.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public class ItemVotoRegistroBindingImpl extends ItemVotoRegistroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only color is found by id, at slot 3; the constructor casts show slots 0 to 2 hold the
        // root, mboundView1 and textColor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVotoRegistroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the LinearLayout root, 1 and 2 the TextViews, 3 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVotoRegistroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // color keeps its tag because it is only reached by id.
        this.textColor.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Catch-all flag, inside the 0x3 mask, so both texts are written even before a
                // grade is set.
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
        // Only id 23 is accepted; other ids return false. A value that is not a Grade fails at the
        // cast.
        if (23 == variableId) {
            setGrade((eu.dalmelia.classevivastudente.models.students.students.Grade) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGrade(@Nullable eu.dalmelia.classevivastudente.models.students.students.Grade Grade) {
        this.mGrade = Grade;
        synchronized(this) {
            // ORed so a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as setGrade means no flag set in between is dropped.
            mDirtyFlags = 0;
        }
        eu.dalmelia.classevivastudente.models.students.students.Grade grade = mGrade;
        java.lang.String gradeStringValue = null;
        java.lang.String gradeDescription = null;

        // Example: flags 0x2 from invalidateAll give 0x2 & 0x3 = 0x2, so the texts are written
        // even with a null grade.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no grade both strings stay null, and both views get null text.
                if (grade != null) {
                    // read grade.stringValue
                    gradeStringValue = grade.getStringValue();
                    // read grade.description
                    gradeDescription = grade.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gradeStringValue);
            // The description goes to textColor, not to the value view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textColor, gradeDescription);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grade
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
