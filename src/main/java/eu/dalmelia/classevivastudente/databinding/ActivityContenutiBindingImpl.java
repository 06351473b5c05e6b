/*
 * Concrete binding for the contenuti layout: mapBindings locates twelve views by id plus the root,
 * and the constructor passes them to the base class. With no variables or expressions, setVariable
 * stores nothing and executeBindings only clears the dirty flag that the constructor's
 * invalidateAll set.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.View;

import eu.dalmelia.classevivastudente.R;

public class ActivityContenutiBindingImpl extends ActivityContenutiBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot, 1 to 12; slot 0 is reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.type, 2);
        sViewsWithIds.put(R.id.compiti, 3);
        sViewsWithIds.put(R.id.agenda, 4);
        sViewsWithIds.put(R.id.circolari, 5);
        sViewsWithIds.put(R.id.url, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.attachment, 8);
        sViewsWithIds.put(R.id.elimina, 9);
        sViewsWithIds.put(R.id.photo, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.draw, 12);
    }

    public ActivityContenutiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0 and the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityContenutiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.clans.fab.FloatingActionButton) bindings[12]
            , (android.widget.Button) bindings[9]
            , (com.github.clans.fab.FloatingActionButton) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.github.clans.fab.FloatingActionButton) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[6]
            );
        // The root is the only view whose tag is cleared before setRootTag stores this binding on
        // it.
        this.mainCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses.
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
        // Accepts any id and any object and returns true without storing anything, since this
        // class defines no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing to views; clearing the flag is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 in the constructor's invalidateAll before any pass.
     */
    private  long mDirtyFlags = -1L;
}
