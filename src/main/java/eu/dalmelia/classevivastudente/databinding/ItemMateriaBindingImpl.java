/*
 * Binds an average and a Subject to a subject row. The average becomes a one-decimal label and a
 * progress value, and the subject supplies its description and teachers text. setAvg raises bit
 * 0x1, setMateria raises bit 0x2 and invalidateAll raises bit 0x4, and each then requests a
 * rebind. executeBindings takes and clears the bits under the lock and recomputes only the groups
 * they touch: mask 0x5 for the average views and 0x6 for the subject views. color, trend and the
 * progress frame are located but never written here.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

public class ItemMateriaBindingImpl extends ItemMateriaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color, 5);
        sViewsWithIds.put(R.id.trend, 6);
        // These three views have no binding tag, so they are found by id into slots 5 to 7 of the
        // eight-slot array.
        sViewsWithIds.put(R.id.progress, 7);
    }

    private final RelativeLayout mboundView0;

    public ItemMateriaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMateriaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.avgTxt.setTag(null);
        this.docente.setTag(null);
        this.materiaTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4, which falls in both masks, so the first pass fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 5 is avg and 29 is materia; other ids are not handled and return false.
        if (5 == variableId) {
            setAvg((Float) variable);
        }
        else if (29 == variableId) {
            setMateria((Subject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvg(Float Avg) {
        this.mAvg = Avg;
        synchronized(this) {
            // Only the average group, mask 0x5, reacts to this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMateria(Subject Materia) {
        this.mMateria = Materia;
        synchronized(this) {
            // Only the subject group, mask 0x6, reacts to this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
            // Clearing inside the lock lets a setter called during the pass schedule its own later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Float avg = mAvg;
        eu.dalmelia.classevivastudente.models.students.students.Subject materia = mMateria;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAvg = null;
        int androidxDatabindingViewDataBindingSafeUnboxAvg10 = 0;
        java.lang.String materiaGetStringTeachers = null;
        java.lang.String materiaGetDescription = null;

        // Example: avg 6.96 gives the label "7.0", rounded and using the default locale's decimal
        // separator. The progress is (int) 69.6 = 69, because the cast truncates instead of
        // rounding. A null average gives "0.0" and 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // a null average counts as 0
                float avgValue = ViewDataBinding.safeUnbox(avg);
                // read java.lang.String.format("%.1f", Avg)
                androidxDatabindingViewDataBindingSafeUnboxAvg = java.lang.String.format("%.1f", avgValue);
                // read (int) (Avg * 10)
                androidxDatabindingViewDataBindingSafeUnboxAvg10 = (int) (10.0F * avgValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null subject leaves both strings null, which clears docente and materiaTxt.
                if (materia != null) {
                    // read materia.getStringTeachers()
                    materiaGetStringTeachers = materia.getStringTeachers();
                    // read materia.getDescription()
                    materiaGetDescription = materia.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.avgTxt, androidxDatabindingViewDataBindingSafeUnboxAvg);
            // Written straight to the ProgressBar, which clamps the value to its own range.
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxAvg10);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.docente, materiaGetStringTeachers);
            TextViewBindingAdapter.setText(this.materiaTxt, materiaGetDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avg
        flag 1 (0x2L): materia
        flag 2 (0x4L): null
    flag mapping end*/
}
