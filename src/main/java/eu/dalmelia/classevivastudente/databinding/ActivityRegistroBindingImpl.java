/*
 * Wires the views of the registro activity layout into the fields of ActivityRegistroBinding and
 * keeps its three included LayoutAssenzeRegistroBinding children (assenze, ritardi, uscite) in
 * step with it. Two static tables tell mapBindings which slot of a 24-entry array each view and
 * include fills, and the private constructor casts those slots into the superclass fields. A long
 * of dirty bits records what changed: invalidateAll and onFieldChange set bits, hasPendingBindings
 * reads them together with the children's state, and executeBindings clears them and then runs
 * each child's pending bindings. The layout declares no variables, so setVariable stores nothing.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

import eu.dalmelia.classevivastudente.R;

public class ActivityRegistroBindingImpl extends ActivityRegistroBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count: 0 is the root, 1 the include container, 2 to 4 the includes
        // and 5 to 23 the views listed by id below. It must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Three includes of the same layout sit inside the view at slot 1 and land in slots 2, 3
        // and 4, which the constructor hands to the superclass as its three
        // LayoutAssenzeRegistroBinding arguments.
        sIncludes.setIncludes(1,
            new String[] {"layout_assenze_registro", "layout_assenze_registro", "layout_assenze_registro"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_assenze_registro,
                R.layout.layout_assenze_registro,
                R.layout.layout_assenze_registro});
        // Each id maps to a fixed slot; the root (slot 0) and the include container (slot 1) are
        // absent from this table, and the constructor resets their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.cardView_valutazioni, 8);
        sViewsWithIds.put(R.id.contents, 9);
        sViewsWithIds.put(R.id.view_pager_indicator, 10);
        sViewsWithIds.put(R.id.ultimi_voti, 11);
        sViewsWithIds.put(R.id.no_valutazioni, 12);
        sViewsWithIds.put(R.id.recycler_view_voti, 13);
        sViewsWithIds.put(R.id.assenzeRitardi, 14);
        sViewsWithIds.put(R.id.colloqui, 15);
        sViewsWithIds.put(R.id.no_colloqui, 16);
        sViewsWithIds.put(R.id.recycler_view_colloqui, 17);
        sViewsWithIds.put(R.id.didattica, 18);
        sViewsWithIds.put(R.id.bacheca, 19);
        sViewsWithIds.put(R.id.lezioni, 20);
        sViewsWithIds.put(R.id.agenda, 21);
        sViewsWithIds.put(R.id.scrutini, 22);
        sViewsWithIds.put(R.id.note, 23);
    }

    public ActivityRegistroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and fills the array using both tables; the
        // private constructor then only casts and assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityRegistroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per included binding, matching cases 0 to
        // 2 in onFieldChange. Each cast must match the real view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (CardView) bindings[21]
            , (AppBarLayout) bindings[5]
            , (LayoutAssenzeRegistroBinding) bindings[2]
            , (TextView) bindings[14]
            , (CardView) bindings[19]
            , (CardView) bindings[8]
            , (CardView) bindings[15]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (ViewPager) bindings[9]
            , (CardView) bindings[18]
            , (CardView) bindings[20]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (CardView) bindings[23]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[13]
            , (LayoutAssenzeRegistroBinding) bindings[3]
            , (CardView) bindings[22]
            , (Toolbar) bindings[6]
            , (TextView) bindings[11]
            , (LayoutAssenzeRegistroBinding) bindings[4]
            , (PageIndicatorView) bindings[10]
            );
        // Resets the tags on the two views mapped without an id entry, once the array has been
        // read.
        this.containerAssenze.setTag(null);
        this.mainCoordinator.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first pass runs even when nothing
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidateAll bit; plain assignment drops any child bits, which costs
                // nothing because a full pass follows.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, otherwise a full rebind would leave the included
        // layouts with stale state.
        assenze.invalidateAll();
        ritardi.invalidateAll();
        uscite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock; the children are checked after it is released,
            // in order, and the first child with pending work ends the search with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assenze.hasPendingBindings()) {
            return true;
        }
        if (ritardi.hasPendingBindings()) {
            return true;
        }
        if (uscite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids exist for this layout, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding so the children observe on the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        assenze.setLifecycleOwner(lifecycleOwner);
        ritardi.setLifecycleOwner(lifecycleOwner);
        uscite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is uscite, 1 assenze and 2 ritardi, the same order as
        // dirty bits 0x1, 0x2 and 0x4. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeUscite((LayoutAssenzeRegistroBinding) object, fieldId);
            case 1 :
                return onChangeAssenze((LayoutAssenzeRegistroBinding) object, fieldId);
            case 2 :
                return onChangeRitardi((LayoutAssenzeRegistroBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUscite(LayoutAssenzeRegistroBinding uscite, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1 and returns true so a rebind is
        // requested. Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssenze(LayoutAssenzeRegistroBinding assenze, int fieldId) {
        // Same rule as for uscite, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRitardi(LayoutAssenzeRegistroBinding ritardi, int fieldId) {
        // Same rule, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared before any work is done, so a change that arrives during the pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run now, in this fixed order, so the included layouts are
        // current when this pass returns.
        executeBindingsOn(assenze);
        executeBindingsOn(ritardi);
        executeBindingsOn(uscite);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): uscite
        flag 1 (0x2L): assenze
        flag 2 (0x4L): ritardi
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
