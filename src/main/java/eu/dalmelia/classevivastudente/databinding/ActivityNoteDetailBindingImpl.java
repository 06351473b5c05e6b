/*
 * Binds a Note to activity_note_detail: it shows note.getText() in an unnamed TextView and exposes
 * the root, toolbar and image to the parent class. Either setNote or setVariable stores the note,
 * sets flag 0x1 and requests a rebind. invalidateAll sets flag 0x2. executeBindings takes both
 * flags under the lock, and when either is set it writes the current text. The note is the only
 * bindable input, and no observable fields are tracked, so onFieldChange never reacts.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public class ActivityNoteDetailBindingImpl extends ActivityNoteDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only toolbar and image have ids, in slots 2 and 3. Slot 1 is the text view, which
        // mapBindings finds without an id, and slot 0 is the root, giving 4 slots in all.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityNoteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNoteDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mainCoordinator.setTag(null);
        // The text view is kept in a private field because only executeBindings writes to it. Its
        // tag is cleared once it is stored.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 lies inside the 0x3 mask that executeBindings tests. After
                // invalidateAll the text is rewritten even if no new note was set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setNote also passes to notifyPropertyChanged. Any other id
        // returns false and leaves mNote alone. A value that is not a Note makes the cast throw.
        if (33 == variableId) {
            setNote((eu.dalmelia.classevivastudente.models.students.students.Note) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNote(@Nullable eu.dalmelia.classevivastudente.models.students.students.Note Note) {
        // The note is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 33, then asks for executeBindings to run.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mNote is read once, so the null check and getText use the same object even if setNote
        // runs meanwhile.
        eu.dalmelia.classevivastudente.models.students.students.Note note = mNote;
        java.lang.String noteText = null;

        // Either a new note (0x1) or invalidateAll (0x2) passes the mask. Example: after
        // setNote(n) the flags are 0x1, so n.getText() is read. When the flags are 0, nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null note, noteText stays null and null is passed to setText.
                if (note != null) {
                    // read note.text
                    noteText = note.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, noteText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
