/*
 * Concrete binding for the login layout: the constructor asks mapBindings to collect views into a
 * ten-slot array, index 0 being the root RelativeLayout and 1 to 9 the views listed in
 * sViewsWithIds, then casts each slot into the matching field of ActivityLoginBinding. No
 * variables are bound, so the dirty flag only records that a rebind was requested and
 * executeBindings just clears it. Every read and write of mDirtyFlags happens under the instance
 * lock.
 */
package eu.dalmelia.loginlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding2.ViewIds;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the private constructor; for example
        // ViewIds.imposta goes to slot 5, which becomes the imposta Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.username_til, 1);
        sViewsWithIds.put(ViewIds.username, 2);
        sViewsWithIds.put(ViewIds.password_til, 3);
        sViewsWithIds.put(ViewIds.password, 4);
        sViewsWithIds.put(ViewIds.imposta, 5);
        sViewsWithIds.put(ViewIds.progress, 6);
        sViewsWithIds.put(ViewIds.selection, 7);
        sViewsWithIds.put(ViewIds.server, 8);
        sViewsWithIds.put(ViewIds.privacy, 9);
    }
    // views
    private final RelativeLayout mboundView0;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten is the slot count: the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.Button) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag attaches this binding to the root
        // so a later bind call on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any previous flags rather than adding to them; until executeBindings
                // runs, hasPendingBindings reports true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing to execute
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
