/*
 * Shows three counts in three TextViews that have no ids. setAssenze, setRitardi and setUscite
 * each store their value, set their own dirty bit and request a rebind. executeBindings then
 * converts and writes only the counts whose bit, or the invalidate-all bit, is set. Slots 1, 2 and
 * 3 of the mapped array hold the views for assenze, ritardi and uscite in that order, with the
 * LinearLayout root at slot 0. The flags are swapped out under the object's lock, so several
 * setter calls before one rebind are handled in a single pass.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public class ItemAssenzaStatsBindingImpl extends ItemAssenzaStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so mapBindings finds all four views by their binding tags alone and
        // no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAssenzaStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout and the three count views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAssenzaStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is part of every mask in executeBindings, so setting only this bit
                // refreshes all three texts.
                mDirtyFlags = 0x8L;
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
        // Each accepted id is the same one its setter passes to notifyPropertyChanged. Unknown ids
        // return false without storing anything, and a value that is not an Integer makes the cast
        // throw.
        if (3 == variableId) {
            setAssenze((java.lang.Integer) variable);
        }
        else if (39 == variableId) {
            setRitardi((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setUscite((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAssenze(@Nullable java.lang.Integer Assenze) {
        this.mAssenze = Assenze;
        synchronized(this) {
            // Bit 0 marks only assenze, so the next rebind leaves the ritardi and uscite texts
            // alone unless their own bits are also set; setRitardi and setUscite use bits 1 and 2
            // in the same way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind defers the work, so calling all three setters in a row still leads to one
        // executeBindings call.
        super.requestRebind();
    }

    public void setRitardi(@Nullable java.lang.Integer Ritardi) {
        this.mRitardi = Ritardi;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setUscite(@Nullable java.lang.Integer Uscite) {
        this.mUscite = Uscite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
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
            // Taking the flags and zeroing them under the lock means a setter that runs mid-rebind
            // sets fresh bits and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer assenze = mAssenze;
        java.lang.Integer ritardi = mRitardi;
        java.lang.Integer uscite = mUscite;
        java.lang.String stringValueOfAssenze = null;
        java.lang.String stringValueOfRitardi = null;
        java.lang.String stringValueOfUscite = null;

        // Each mask pairs one variable's bit with bit 3: 0x9 = 0x1|0x8, 0xa = 0x2|0x8, 0xc =
        // 0x4|0x8. After only setRitardi(5) the flags are 0x2, so only the 0xa test passes and
        // only the middle view gets "5".
        if ((dirtyFlags & 0x9L) != 0) {

                // read String.valueOf(safeUnbox(assenze))
                stringValueOfAssenze = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(assenze));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read String.valueOf(safeUnbox(ritardi))
                stringValueOfRitardi = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(ritardi));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read String.valueOf(safeUnbox(uscite))
                stringValueOfUscite = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(uscite));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfAssenze);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfRitardi);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfUscite);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assenze
        flag 1 (0x2L): ritardi
        flag 2 (0x4L): uscite
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
