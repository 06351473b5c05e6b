/*
 * Binds a Subject to a lesson-title row: the subject's description, passed through
 * DescriptionFormatter, goes into materiaTxt and its teachers string goes into docente. setMateria
 * and setVariable store the subject, raise a dirty bit and request a rebind. executeBindings later
 * takes and clears the dirty bits under the object lock and writes both texts. Bit 0x1 marks a new
 * subject and bit 0x2 marks a full invalidation, and either bit refreshes both views. The arrow
 * image is located but never written here.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.DescriptionFormatter;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

public class ItemLessonTitleBindingImpl extends ItemLessonTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow has no binding tag, so mapBindings finds it by id and stores it in slot 3 of
        // the four-slot array; slots 1 and 2 hold the tagged text views.
        sViewsWithIds.put(R.id.arrow, 3);
    }

    private final RelativeLayout mboundView0;

    public ItemLessonTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLessonTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // These tags were only needed to locate the views during mapBindings and are cleared once
        // the views are mapped.
        this.docente.setTag(null);
        this.materiaTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raising the invalidation bit here makes the first pass fill both texts even if
        // setMateria is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone is enough: executeBindings tests the
                // mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which means a setter or invalidateAll ran after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 29 is the variable id for materia; any other id is ignored and reported back as false so
        // the caller knows it was not handled here.
        if (29 == variableId) {
            setMateria((Subject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMateria(Subject Materia) {
        this.mMateria = Materia;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 29 first, then schedules executeBindings to push the new
        // texts.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and every change has to
        // come through the setter.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during this pass raises a
            // fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMateriaGetDescription = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMateriaGetDescriptionDescriptionDescriptionFormat = null;
        eu.dalmelia.classevivastudente.models.students.students.Subject materia = mMateria;
        java.lang.String materiaGetStringTeachers = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null subject both strings stay null, so docente is cleared and
                // DescriptionFormatter.format receives null.
                if (materia != null) {
                    // read materia.getDescription()
                    androidxDatabindingViewDataBindingSafeUnboxMateriaGetDescription = materia.getDescription();
                    // read materia.getStringTeachers()
                    materiaGetStringTeachers = materia.getStringTeachers();
                }

                // read DescriptionFormatter.format(materia.getDescription())
                androidxDatabindingViewDataBindingSafeUnboxMateriaGetDescriptionDescriptionDescriptionFormat = DescriptionFormatter.format(androidxDatabindingViewDataBindingSafeUnboxMateriaGetDescription);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.docente, materiaGetStringTeachers);
            TextViewBindingAdapter.setText(this.materiaTxt, androidxDatabindingViewDataBindingSafeUnboxMateriaGetDescriptionDescriptionDescriptionFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): materia
        flag 1 (0x2L): null
    flag mapping end*/
}
