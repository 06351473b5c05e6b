/*
 * Binds one Absence to three text views of a list row: number gets the absence's string, reason
 * its reason description, and type a type label read with the root view's Context. setAbsence, or
 * setVariable with id 1, stores the value, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2 to force a full rebind. executeBindings later takes and clears the flags under the
 * lock and pushes the three values only if either bit is set. A null absence clears all three
 * texts.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Absence;

public class ItemJalvefenAssenzaBindingImpl extends ItemJalvefenAssenzaBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound value.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container and color fill slots 4 and 5; the bound views take slots 0 to 3.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.color, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemJalvefenAssenzaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 6 slots, one for each view this binding
        // knows, before the private constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemJalvefenAssenzaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass order color, container, number, reason, type. A local
        // field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.number.setTag(null);
        this.reason.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame shows the current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; together with the absence bit 0x1 it forms the
                // 0x3 mask used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the absence; for any other id the method returns false, so the caller
        // learns that this layout has no such variable.
        if (1 == variableId) {
            setAbsence((Absence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAbsence(@Nullable Absence Absence) {
        this.mAbsence = Absence;
        synchronized(this) {
            // OR keeps any bits already pending from an earlier change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and clearing the flags inside the lock lets a setter called during binding
            // set new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable getters
        Absence absence = mAbsence;
        // value getters
        java.lang.String stringAbsence3 = null;
        java.lang.String absenceString = null;
        java.lang.String stringAbsence2 = null;
        java.lang.String absenceReasonDescription = null;

        // For example, after only setAbsence the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
        // three values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // read absence != null ? absence.stringType : null
            stringAbsence3 = (absence != null) ? absence.getStringType(getRoot().getContext()) : null;
            // read absence != null ? absence.string : null
            absenceString = (absence != null) ? absence.getString() : null;
            // read absence != null ? absence.reasonDescription : null
            absenceReasonDescription = (absence != null) ? absence.getReasonDescription() : null;

            stringAbsence2 = stringAbsence3;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null absence leaves each value null, which empties the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, absenceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, absenceReasonDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, stringAbsence2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
