/*
 * Binds a layout whose root is a FrameLayout holding a no_events TextView, a SwipeRefreshLayout
 * and a RecyclerView, and it has no bound variables. The public constructor walks the view tree
 * once through mapBindings. The private constructor casts the found views into the parent's fields
 * and schedules a first rebind. One dirty-flag word, read and written under the object's monitor,
 * records whether a rebind is pending: invalidateAll sets it and executeBindings clears it without
 * writing any view.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import eu.dalmelia.classevivastudente.R;

public class FragmentContentJalvefenBindingImpl extends FragmentContentJalvefenBinding  {

    private static final ViewDataBinding.j_2 sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root FrameLayout, so
     * the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_events, 1);
        sViewsWithIds.put(R.id.swipeToRefresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    private final FrameLayout mboundView0;

    public FragmentContentJalvefenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContentJalvefenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which handles no field. Each cast must
        // fit the view's type in the layout, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has only a default branch, so every id yields false.
        boolean variableSet = true;
        switch (localFieldId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
