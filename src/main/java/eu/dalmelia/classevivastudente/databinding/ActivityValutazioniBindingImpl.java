/*
 * Concrete binding for activity_valutazioni, built from a nine-slot array. Slot 0 is the root
 * CoordinatorLayout, slot 1 the progressGrades FrameLayout, and slots 2 to 8 the views listed by
 * id. The constructor casts and assigns these, resets two tags and invalidates. The layout has no
 * variables or observed fields, so the binding cycle is one dirty bit, set by invalidateAll and
 * cleared by executeBindings.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom;

public class ActivityValutazioniBindingImpl extends ActivityValutazioniBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is the FrameLayout, and neither
        // has an entry here.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.swipeToRefresh, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.no_votes, 7);
        sViewsWithIds.put(R.id.last_update, 8);
    }

    public ActivityValutazioniBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 must cover the highest slot in the table, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityValutazioniBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters, not the slots; for example lastUpdate
        // is the second argument but comes from slot 8, and progressGrades is fifth but comes from
        // slot 1.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (RelativeTimeTextViewCustom) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[5]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[3]
            , (ViewPager) bindings[6]
            );
        // The two views mapped without an id entry have their tags reset after mapping.
        this.mainCoordinator.setTag(null);
        this.progressGrades.setTag(null);
        
        setRootTag(root);
        // Requests a first pass, which only clears the bit set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding has; any non-zero value makes
                // hasPendingBindings true.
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
        // No variables exist, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 local fields), so no change can schedule a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
