/*
 * Concrete binding for fragment_graph_grade with no variables. mapBindings gathers the root and
 * the chart and no_graph views into a three-slot array, and the private constructor casts them
 * into the parent's fields. A dirty-flag word, guarded by the object's monitor, tracks pending
 * rebinds, which executeBindings only clears.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import eu.dalmelia.classevivastudente.R;

public class FragmentGraphGradeBindingImpl extends FragmentGraphGradeBinding  {

    private static final ViewDataBinding.j_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.no_graph, 2);
    }

    public FragmentGraphGradeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, chart at 1 and no_graph at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGraphGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // total takes slot 0, the root. Slot 1 must be a BarChart and slot 2 a TextView, or the
        // cast throws.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The parent constructor has already stored the root as total, so its tag is cleared
        // through that field before setRootTag records this binding on it.
        this.total.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
