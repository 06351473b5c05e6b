/*
 * Concrete binding for item_nota that shows a note's author and text and picks an envelope icon
 * from its status. setNota sets dirty bit 0x1 and invalidateAll sets 0x2, each followed by a
 * rebind request. executeBindings takes the bits under the lock, reads text, status and author
 * from the note, chooses the open or closed envelope, and writes all three views only when either
 * of the two bits was set.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;

public class ItemNotaBindingImpl extends ItemNotaBinding  {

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

    public ItemNotaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 author, 2 note text and 3 the status icon, matching
        // the order in which the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.author.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.note.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Marks every view dirty so the first pass fills them even before any note is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; since executeBindings tests 0x3, a full
                // rebind follows either way.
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
        // Id 40 and other ids fall through to false here; only 32, which setNota reports, is
        // accepted.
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
            // Setting the bit under the lock keeps it from racing with the swap in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is watched and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Any setNota that arrives after the swap sets a fresh bit and schedules another pass,
            // so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.dalmelia.classevivastudente.models.students.students.Note nota = mNota;
        long dirtyFlagsCaptured = dirtyFlags;
        java.lang.String notaText = null;
        boolean notaStatus = false;
        java.lang.String notaAuthor = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxNotaStatusTobyteYesDrawableNoDraw = null;
        if ((dirtyFlagsCaptured & 0x3L) != 0) {
            // When nota is null, both texts stay null and notaStatus stays false, so the closed
            // envelope is shown.
            if (nota != null) {

                notaText = nota.getText();

                notaStatus = nota.isStatus();
                notaAuthor = nota.getAuthor();
            }
            if ((dirtyFlagsCaptured & 0x3L) != 0) {
                if (notaStatus) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

                // open envelope for a read note, closed envelope otherwise
                androidxDatabindingViewDataBindingSafeUnboxNotaStatusTobyteYesDrawableNoDraw = notaStatus
                    ? androidx.databinding.ViewDataBinding.getDrawableFromResource(this.status, R.drawable.ic_icone_app_busta_aperta)
                    : androidx.databinding.ViewDataBinding.getDrawableFromResource(this.status, R.drawable.ic_icone_app_busta_chiusa);
        }

        // This tests the local copy, whose low two bits still match the captured flags, because
        // the branch above adds only 0x4 or 0x8.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.author, notaAuthor);
            TextViewBindingAdapter.setText(this.note, notaText);
            ImageViewBindingAdapter.setImageDrawable(this.status, androidxDatabindingViewDataBindingSafeUnboxNotaStatusTobyteYesDrawableNoDraw);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nota
        flag 1 (0x2L): null
    flag mapping end*/
}
