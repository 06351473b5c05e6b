/*
 * Binds one Grade to the detailed grade item: date, notes, value, type and old skill description,
 * plus the color tint. setGrade stores the grade and sets bit 0x1, invalidateAll sets 0x2, and
 * both request a rebind; the constructor calls invalidateAll so the first pass runs even without a
 * grade. executeBindings reads and clears the flags under the lock, reads the grade once into
 * locals, derives visibility for the notes and the old skill description, then writes every view.
 * Unlike the list item, it writes a date instead of a subject text, and the attachments view gets
 * no value.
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

public class ItemVotoDetailBindingImpl extends ItemVotoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // linearLayout and attachments are reached by id at slots 7 and 8; slots 0 to 6 are the
        // root and the views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.attachments, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemVotoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVotoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: attachments 8, color 1, date 4, description 6, linearLayout 7, oldSkillDesc
        // 5, type 3. mboundView2 at slot 2 shows the grade value.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on every view the binding pass writes, plus the root.
        this.color.setTag(null);
        this.date.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.oldSkillDesc.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs, filling the views with defaults if no grade has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; with the grade bit it forms the 0x3 mask.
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
        // 23 is the id setGrade passes to notifyPropertyChanged. Other ids return false, and a
        // non-Grade value throws ClassCastException.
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
            // OR keeps an invalidate-all bit that has not been consumed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits to the Grade object appear only after
        // setGrade or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during this pass set a new bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        eu.dalmelia.classevivastudente.models.students.students.Grade grade = mGrade;
        java.lang.String gradeGetStringDate = null;
        int gradeGetColorGetContext = 0;
        java.lang.String gradeGetType = null;
        boolean gradeHasNotes = false;
        java.lang.String gradeGetOldSkillDesc = null;
        int castedGradeHasNotesToInt = 0;
        java.lang.String gradeGetNotes = null;
        boolean isEmpty = false;
        java.lang.String stringVoto = null;
        int castedIsEmptyToInt = 0;

        long dirtyFlags_0 = dirtyFlags;
        if ((dirtyFlags_0 & 0x3L) != 0) {

            // With a null grade, the texts stay null, the color stays 0 and hasNotes stays false.
            if (grade != null) {
                // read grade.type
                gradeGetType = grade.getType();
                // read grade.oldSkillDesc
                gradeGetOldSkillDesc = grade.getOldSkillDesc();
                // read grade.getColor(getRoot().getContext())
                gradeGetColorGetContext = grade.getColor(getRoot().getContext());
                // read grade.stringDate
                gradeGetStringDate = grade.getStringDate();
                // read grade.notes
                gradeGetNotes = grade.getNotes();
                // read grade.stringValue
                stringVoto = grade.getStringValue();
                // read grade.hasNotes()
                gradeHasNotes = grade.hasNotes();
            }
            // These bits mark the chosen branch in the local copy only; they do not reach
            // mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (gradeHasNotes) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
            // Example: an empty oldSkillDesc gives isEmpty true and the view GONE; a null one
            // gives isEmpty false and the view VISIBLE with no text.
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

            // setImageTintList exists from API 21, so older builds skip the tint.
            if (getBuildSdkInt() >= 21) {
                this.color.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(gradeGetColorGetContext));
            }
            // The date text is exactly what getStringDate returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, gradeGetStringDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, gradeGetNotes);
            this.description.setVisibility(castedGradeHasNotesToInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringVoto);
            this.oldSkillDesc.setVisibility(castedIsEmptyToInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldSkillDesc, gradeGetOldSkillDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, gradeGetType);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
