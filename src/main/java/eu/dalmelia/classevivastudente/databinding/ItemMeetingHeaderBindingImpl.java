/*
 * Shows a meeting header's number. setNumber stores an Integer, raises bit 0x1 and requests a
 * rebind, and invalidateAll raises bit 0x2. executeBindings writes the number's decimal text into
 * numberTxt whenever either bit is set. Only numberTxt is written; the label and its container are
 * located but left as the layout defines them.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;

public class ItemMeetingHeaderBindingImpl extends ItemMeetingHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 2);
        // text and number_container are found by id into slots 2 and 3; numberTxt comes from its
        // binding tag in slot 1.
        sViewsWithIds.put(R.id.number_container, 3);
    }

    private final RelativeLayout mboundView0;

    public ItemMeetingHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMeetingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberTxt.setTag(null);
        setRootTag(root);
        // The invalidation bit makes the first pass write numberTxt, which shows 0 until a number
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 34 is the id for number; other ids return false.
        if (34 == variableId) {
            setNumber((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumber(Integer Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a concurrent setNumber raise a new bit for a later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer number = mNumber;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxNumberToString = null;

        // Either bit, a new number or an invalidation, triggers the same single text write below.
        if ((dirtyFlags & 0x3L) != 0) {

                // read String.valueOf(Number)
                androidxDatabindingViewDataBindingSafeUnboxNumberToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(number));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.numberTxt, androidxDatabindingViewDataBindingSafeUnboxNumberToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): number
        flag 1 (0x2L): null
    flag mapping end*/
}
