/*
 * Concrete binding for fragment_qrcode with no variables. mapBindings fills three slots with the
 * root RelativeLayout, the qrcode image and the error text, and the private constructor casts them
 * into the parent's fields. A dirty-flag word under the object's monitor is set by invalidateAll
 * and cleared by executeBindings, which writes no view.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import eu.dalmelia.classevivastudente.R;

public class FragmentQrcodeBindingImpl extends FragmentQrcodeBinding  {

    private static final ViewDataBinding.j_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // qrcode gets slot 1 and error gets slot 2; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.qrcode, 1);
        sViewsWithIds.put(R.id.error, 2);
    }

    public FragmentQrcodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is error (slot 2), qrContainer (slot 0, the root) and qrcode (slot
        // 1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is stored as qrContainer, so its plain tag is cleared through that field before
        // setRootTag records this binding.
        this.qrContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
