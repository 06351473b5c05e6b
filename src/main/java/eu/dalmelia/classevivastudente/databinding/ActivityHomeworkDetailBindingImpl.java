/*
 * Fills the homework detail screen's text views from one Homework object, using a dirty-bit word
 * to decide when they need refreshing. The public constructor collects the layout's fifteen views
 * into an array, hands eleven of them to the superclass fields and keeps four text views
 * privately, then marks everything dirty. setHomework stores the model and sets bit 0x1, and
 * invalidateAll sets bit 0x2; both ask for a rebind. executeBindings later takes and clears the
 * bits and copies five strings from the model into the views. The dirty word is shared by these
 * callers and guarded by the object's own lock.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

/**
 * Binds activity_homework_detail: the homework's teacher and subject, date, description, the
 * teacher's last message and the student's last reply.
 */
public class ActivityHomeworkDetailBindingImpl extends ActivityHomeworkDetailBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 6 to 14 are found by id here, while
     * slots 0 to 5 hold the root and the views that receive values, and these are not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.download, 9);
        sViewsWithIds.put(R.id.attach, 10);
        sViewsWithIds.put(R.id.compito_caricato, 11);
        sViewsWithIds.put(R.id.response_field, 12);
        sViewsWithIds.put(R.id.file_name, 13);
        sViewsWithIds.put(R.id.send, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHomeworkDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the array size, one slot for each index from 0 to 14, where 14 is the highest
        // slot used (send).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each superclass field receives the view from its slot, cast to its type. The 0 is the
        // number of observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // mapBindings has already located these views, so clearing their tags frees the tags for
        // other use.
        this.mainCoordinator.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.text.setTag(null);
        // Links this binding to the root view, so a later bind on that view can return this
        // binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 alone is enough for a full refresh, because executeBindings
                // tests the mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings clears the flags, and
        // again after any setHomework or invalidateAll until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, and it is cast to Homework, so an object of another
        // type under that id throws ClassCastException. Any other id leaves the binding unchanged
        // and returns false.
        if (24 == variableId) {
            setHomework((eu.dalmelia.classevivastudente.models.students.compiti.Homework) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomework(@Nullable eu.dalmelia.classevivastudente.models.students.compiti.Homework Homework) {
        // The field is written before the flag is set, so a pass that sees bit 0x1 reads the new
        // model. Null is allowed, and the next pass then writes null into all five views.
        this.mHomework = Homework;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A flag that another thread sets during
        // this pass is either in the snapshot or left set for the next pass, so it is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.dalmelia.classevivastudente.models.students.compiti.Homework homework = mHomework;
        java.lang.String homeworkTeacherNameAndSubject = null;
        java.lang.String homeworkGetStringDateGetRootGetContext = null;
        java.lang.String homeworkHomeworkDesc = null;
        java.lang.String homeworkLastTeacherMsg = null;
        java.lang.String homeworkLastStudentMsg = null;

        // For example, after setHomework dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the getters are
        // read. With 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // If homework is null, all five strings stay null, and the views below are cleared
                // rather than skipped.
                if (homework != null) {
                    // read homework.teacherNameAndSubject
                    homeworkTeacherNameAndSubject = homework.getTeacherNameAndSubject();
                    // read homework.getStringDate(getRoot().getContext())
                    homeworkGetStringDateGetRootGetContext = homework.getStringDate(getRoot().getContext());
                    // read homework.homeworkDesc
                    homeworkHomeworkDesc = homework.getHomeworkDesc();
                    // read homework.lastTeacherMsg
                    homeworkLastTeacherMsg = homework.getLastTeacherMsg();
                    // read homework.lastStudentMsg
                    homeworkLastStudentMsg = homework.getLastStudentMsg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeworkTeacherNameAndSubject);
            // The date is the only value that needs a Context, and it takes the root view's
            // context at bind time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homeworkGetStringDateGetRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homeworkHomeworkDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, homeworkLastTeacherMsg);
            // The student's last message goes into the EditText in slot 5, which is reached
            // through the superclass field text rather than a private field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, homeworkLastStudentMsg);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homework
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
