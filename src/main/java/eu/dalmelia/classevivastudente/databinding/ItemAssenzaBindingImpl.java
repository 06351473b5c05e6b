/*
 * Binds an Absence to one item_assenza row. Four TextViews show its code, date, type and reason.
 * Either setAbsence or setVariable stores the value, sets flag 0x1, notifies listeners and
 * requests a rebind. invalidateAll sets flag 0x2. executeBindings copies and clears the flags
 * under the lock. If either bit is set, it reads all four strings from the absence and writes
 * them. The values are always written together, so one changed absence refreshes the whole row.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public class ItemAssenzaBindingImpl extends ItemAssenzaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ImageView has an id, in slot 5. The RelativeLayout root (slot 0) and the four
        // TextViews (slots 1 to 4) are found without ids, hence 6 slots.
        sViewsWithIds.put(R.id.color, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAssenzaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAssenzaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the ImageView goes to the parent. The other views stay private because only
        // executeBindings writes to them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );
        // Each view's tag is cleared once it is stored, and setRootTag then tags the root with
        // this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag set by invalidateAll. It passes the 0x3 mask, so all four texts
                // are rewritten even without a new absence.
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
        // Accepts only the id that setAbsence passes to notifyPropertyChanged. Other ids return
        // false, and a value that is not an Absence makes the cast throw.
        if (1 == variableId) {
            setAbsence((eu.dalmelia.classevivastudente.models.students.students.Absence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAbsence(@Nullable eu.dalmelia.classevivastudente.models.students.students.Absence Absence) {
        // The absence is stored before flag 0x1 is set, so the following rebind reads the new
        // value.
        this.mAbsence = Absence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        // mAbsence is read once, so the null check and all four getters use the same object.
        eu.dalmelia.classevivastudente.models.students.students.Absence absence = mAbsence;
        java.lang.String absenceString = null;
        java.lang.String absenceStringDate = null;
        // getStringType needs a Context, and this binding takes it from its root view.
        java.lang.String absenceGetStringTypeGetRootGetContext = null;
        java.lang.String absenceReasonDescription = null;

        // Either bit passes the mask. Example: after setAbsence(a) the flags are 0x1 and all four
        // getters run. With flags 0 the row is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null absence all four strings stay null, and every TextView is given
                // null.
                if (absence != null) {
                    // read absence.string
                    absenceString = absence.getString();
                    // read absence.stringDate
                    absenceStringDate = absence.getStringDate();
                    // read absence.getStringType(getRoot().getContext())
                    absenceGetStringTypeGetRootGetContext = absence.getStringType(getRoot().getContext());
                    // read absence.reasonDescription
                    absenceReasonDescription = absence.getReasonDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, absenceString);
            // Slots 1 to 4 receive, in order, getString, getStringDate, getStringType and
            // getReasonDescription.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, absenceStringDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, absenceGetStringTypeGetRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, absenceReasonDescription);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): absence
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
