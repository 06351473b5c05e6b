/*
 * Concrete binding for item_nota_date that shows a note's author, its text and one formatted date.
 * The note's own date is shown when present, otherwise its begin date, and a missing value of
 * either kind becomes 0 ms before formatting. setNota sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings reads and clears them under the lock, and during the pass it adds 0x4 or
 * 0x8 to its local copy to record which date source it chose.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemNotaDateBindingImpl extends ItemNotaDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemNotaDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 author, 2 note text and 3 date; the private constructor
        // passes them in the order author, date, note, so it takes index 3 before index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotaDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.author.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.note.setTag(null);
        setRootTag(root);
        // Marks every view dirty, so the first pass fills the author, date and text even if no
        // note is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; the 0x3 tests in executeBindings still
                // trigger a full rebind.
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
        // Only id 32, the one setNota reports, is accepted; any other id returns false and changes
        // nothing.
        if (32 == variableId) {
            setNota((eu.dalmelia.classevivastudente.models.students.students.Note) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNota(@Nullable eu.dalmelia.classevivastudente.models.students.students.Note Nota) {
        this.mNota = Nota;
        synchronized(this) {
            // Bit 0x1 marks the note as changed; the lock keeps it from racing with the swap in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            // A setNota that arrives after this swap sets a new bit, so its change is rebound on
            // the next pass.
            mDirtyFlags = 0;
        }
        eu.dalmelia.classevivastudente.models.students.students.Note nota = mNota;
        long dirtyFlagsCaptured = dirtyFlags;
        java.lang.String notaText = null;
        java.lang.String notaAuthor = null;
        long notaDateTime = 0;
        boolean notaDateBooleanTrueFalse = false;
        long notaBeginTime = 0;
        java.util.Date notaDate = null;
        java.util.Date notaBegin = null;
        java.lang.String secondaryText = null;
        if ((dirtyFlagsCaptured & 0x3L) != 0) {
            if (nota != null) {

                notaText = nota.getText();

                notaAuthor = nota.getAuthor();
                notaDate = nota.getDate();
            }
            if ((dirtyFlagsCaptured & 0x3L) != 0) {
                // True when the note carries its own date; a null nota leaves notaDate null, so
                // this is false.
                notaDateBooleanTrueFalse = !(notaDate == null);
                if ((dirtyFlagsCaptured & 0x3L) != 0) {
                    if (notaDateBooleanTrueFalse) {
                        // Bit 0x8 selects the note's own date and bit 0x4 the begin date; the
                        // begin lookup below runs only when 0x4 was set here.
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }

                notaDateTime = (notaDate != null) ? notaDate.getTime() : 0L;
            }
        }

        // the begin date is only needed when the note has no date of its own
        if ((dirtyFlags & 0x4L) != 0) {
            if ((dirtyFlags & 0x4L) != 0) {
                if (nota != null) {
                    // When nota is null, notaBegin stays null and the time falls back to 0.
                    notaBegin = nota.getBegin();
                }


                notaBeginTime = (notaBegin != null) ? notaBegin.getTime() : 0L;
            }
        }

        if ((dirtyFlagsCaptured & 0x3L) != 0) {
            if (notaDateBooleanTrueFalse) {
                // The note's own date wins: a date of 5000 ms with a begin of 2000 ms yields 5000,
                // while no date with a begin of 2000 ms keeps 2000.
                notaBeginTime = notaDateTime;
            }


                // Formatting runs on every rebind, even when both dates are missing, in which case
                // time 0 is formatted.
                secondaryText = android.text.format.DateUtils.formatDateTime(getRoot().getContext(), notaBeginTime, 0x00020014);
        }

        // The only bits added to the local copy were 0x4 or 0x8, so this test matches the captured
        // 0x3 test above.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.author, notaAuthor);
            TextViewBindingAdapter.setText(this.date, secondaryText);
            TextViewBindingAdapter.setText(this.note, notaText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nota
        flag 1 (0x2L): null
    flag mapping end*/
}
