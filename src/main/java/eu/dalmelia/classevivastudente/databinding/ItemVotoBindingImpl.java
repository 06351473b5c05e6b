/*
 * Turns one Grade into the texts, visibilities and tint of a grade list item. setGrade stores the
 * grade, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2, and the constructor
 * calls it so the first pass runs even without a grade. executeBindings reads and clears the flags
 * under the lock, reads every needed value from the grade once, derives two visibilities and then
 * writes all views together. A null grade leaves every value at its default, so the texts are set
 * to null and the notes view is hidden.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

public class ItemVotoBindingImpl extends ItemVotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only linearLayout is found by id, at slot 7; slots 0 to 6 are the root and the views
        // that receive values.
        sViewsWithIds.put(R.id.linearLayout, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemVotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: color 1, description 6, linearLayout 7, materia 3, oldSkillDesc 5, type 4.
        // Slot 2 is the grade value text kept in mboundView2, and slot 0 is the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on every view the binding pass writes, plus the root.
        this.color.setTag(null);
        this.description.setTag(null);
        this.materia.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.oldSkillDesc.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; with the grade bit it forms the 0x3 mask that
                // executeBindings tests.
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
        // 23 matches the id setGrade passes to notifyPropertyChanged. A non-Grade value throws
        // ClassCastException, and other ids return false.
        if (23 == variableId) {
            setGrade((eu.dalmelia.classevivastudente.models.students.students.Grade) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGrade(@Nullable Grade Grade) {
        this.mGrade = Grade;
        synchronized(this) {
            // There is no equality check, so setting the same grade again still schedules a full
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a Grade appear only after setGrade
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setGrade that runs during this pass set a new bit and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of mGrade taken after the flags; every read below uses this local.
        eu.dalmelia.classevivastudente.models.students.students.Grade grade = mGrade;
        java.lang.String stringVoto = null;
        int gradeGetColorGetContext = 0;
        java.lang.String gradeGetType = null;
        boolean gradeHasNotes = false;
        java.lang.String gradeGetOldSkillDesc = null;
        int castedGradeHasNotesToInt = 0;
        java.lang.String gradeGetDescription = null;
        boolean isEmpty = false;
        java.lang.String gradeGetNotes = null;
        int castedIsEmptyToInt = 0;

        long dirtyFlags_0 = dirtyFlags;
        // Either bit (grade changed or invalidate-all) recomputes every value, because all of them
        // come from the grade.
        if ((dirtyFlags_0 & 0x3L) != 0) {

            // With a null grade the defaults above stand: null strings, color 0 and hasNotes
            // false.
            if (grade != null) {
                // read grade.type
                gradeGetType = grade.getType();
                // read grade.oldSkillDesc
                gradeGetOldSkillDesc = grade.getOldSkillDesc();
                // read grade.getColor(getRoot().getContext())
                gradeGetColorGetContext = grade.getColor(getRoot().getContext());
                // read grade.notes
                gradeGetNotes = grade.getNotes();
                // read grade.stringValue
                stringVoto = grade.getStringValue();
                // read grade.description
                gradeGetDescription = grade.getDescription();
                // read grade.hasNotes()
                gradeHasNotes = grade.hasNotes();
            }
            // These bits only record the chosen branch in the local copy; mDirtyFlags is already
            // cleared, so they do not start another pass.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (gradeHasNotes) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
            // A null oldSkillDesc leaves isEmpty false, so the view stays visible with no text;
            // only an empty string hides it.
            if (gradeGetOldSkillDesc != null) {
                // read grade.oldSkillDesc.isEmpty()
                isEmpty = gradeGetOldSkillDesc.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {

                    if (isEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            // read grade.hasNotes() ? View.VISIBLE : View.GONE
            castedGradeHasNotesToInt = ((gradeHasNotes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read grade.oldSkillDesc.isEmpty() ? View.GONE : View.VISIBLE
            castedIsEmptyToInt = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageTintList exists from API 21, so on older builds no tint is applied.
            if (getBuildSdkInt() >= 21) {
                // A color of 0 from a null grade becomes a tint list holding that single value.
                this.color.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(gradeGetColorGetContext));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, gradeGetNotes);
            this.description.setVisibility(castedGradeHasNotesToInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.materia, gradeGetDescription);
            // mboundView2 shows the grade's string value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringVoto);
            this.oldSkillDesc.setVisibility(castedIsEmptyToInt);
            // Visibility and text both come from the same oldSkillDesc value read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldSkillDesc, gradeGetOldSkillDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, gradeGetType);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
