/*
 * Concrete binding for fragment_meeting with no variables. One mapBindings pass fills a six-slot
 * array with the root CoordinatorLayout and five id-tagged views, and the private constructor
 * casts them into the parent's fields. A dirty-flag word, guarded by the object's monitor, marks a
 * pending rebind. invalidateAll sets it and executeBindings clears it without touching any view.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import eu.dalmelia.classevivastudente.R;

public class FragmentMeetingBindingImpl extends FragmentMeetingBinding  {

    private static final ViewDataBinding.j_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5; slot 0 is the root CoordinatorLayout.
        sViewsWithIds.put(R.id.swipeToRefresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.no_meetings, 3);
        sViewsWithIds.put(R.id.meetings_hide, 4);
        sViewsWithIds.put(R.id.last_update, 5);
    }

    public FragmentMeetingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: slot 0 coordinator, 5 last_update, 4
        // meetings_hide, 3 no_meetings, 2 recycler_view and 1 swipeToRefresh.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // The parent constructor stored the root as coordinator, so its plain tag is cleared
        // through that field; setRootTag then records this binding on the root.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with a single bit and asks ViewDataBinding to schedule executeBindings.
     */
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
