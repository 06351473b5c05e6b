/*
 * setGrade, called directly or through setVariable with id 23, stores a Grade in mGrade, ORs dirty
 * flag 0x1, raises property 23 and requests a rebind; invalidateAll sets flag 0x2 instead.
 * executeBindings takes the flags under the lock and, when either is set, reads the grade's fields
 * and writes text and visibility onto the views. The views color, linearLayout and attachments are
 * only looked up by id and never written here.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

/**
 * Binds a recent grade row: value, subject, date, the old skill text (hidden when empty) and
 * the teacher's notes (shown only when there are any).
 */
public class ItemVotoRecentiBindingImpl extends ItemVotoRecentiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps those three ids to slots 6, 7 and 8; slots 0 to 5 hold the views that
        // executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.attachments, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVotoRecentiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, covering the six written views and the three id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVotoRecentiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the six written views have their tags cleared; the id-only views are left alone.
        this.date.setTag(null);
        this.description.setTag(null);
        this.materia.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.oldSkillDesc.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the catch-all flag, so everything is rebound on the next pass even with
                // no grade set.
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
            // ORed so a pending 0x2 from invalidateAll survives.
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
            // Flags are read and cleared in one locked step; a setGrade after this sets a new flag
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.dalmelia.classevivastudente.models.students.students.Grade grade = mGrade;
        java.lang.String gradeStringValue = null;
        java.lang.String gradeDescription = null;
        java.lang.String gradeStringDate = null;
        java.lang.String gradeOldSkillDesc = null;
        java.lang.String gradeNotes = null;
        boolean gradeHasNotes = false;
        boolean gradeOldSkillDescIsEmpty = false;
        int gradeHasNotesViewVISIBLEViewGONE = 0;
        int gradeOldSkillDescIsEmptyViewGONEViewVISIBLE = 0;

        // Example: after setGrade only, flags are 0x1 and 0x1 & 0x3 is nonzero, so all values are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null grade every string stays null and gradeHasNotes stays false, so the
                // notes view is hidden.
                if (grade != null) {
                    // read grade.stringValue
                    gradeStringValue = grade.getStringValue();
                    // read grade.description
                    gradeDescription = grade.getDescription();
                    // read grade.stringDate
                    gradeStringDate = grade.getStringDate();
                    // read grade.oldSkillDesc
                    gradeOldSkillDesc = grade.getOldSkillDesc();
                    // read grade.notes
                    gradeNotes = grade.getNotes();
                    // read grade.hasNotes()
                    gradeHasNotes = grade.hasNotes();
                }
                // The empty test runs only on a non-null string, so gradeOldSkillDescIsEmpty stays
                // false for null. Example: "" gives true and GONE; null gives false and VISIBLE
                // with null text.
                if (gradeOldSkillDesc != null) {
                    // read grade.oldSkillDesc.isEmpty()
                    gradeOldSkillDescIsEmpty = gradeOldSkillDesc.isEmpty();
                }
                // read grade.hasNotes() ? View.VISIBLE : View.GONE
                gradeHasNotesViewVISIBLEViewGONE = ((gradeHasNotes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read grade.oldSkillDesc.isEmpty() ? View.GONE : View.VISIBLE
                gradeOldSkillDescIsEmptyViewGONEViewVISIBLE = ((gradeOldSkillDescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, gradeStringDate);
            // The notes go into the description view; the grade's getDescription value goes to
            // materia below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, gradeNotes);
            // GONE also removes the view from layout, so a grade without notes leaves no blank
            // gap.
            this.description.setVisibility(gradeHasNotesViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.materia, gradeDescription);
            // mboundView1 shows the grade's value string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gradeStringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldSkillDesc, gradeOldSkillDesc);
            // Shown unless oldSkillDesc is exactly the empty string.
            this.oldSkillDesc.setVisibility(gradeOldSkillDescIsEmptyViewGONEViewVISIBLE);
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
