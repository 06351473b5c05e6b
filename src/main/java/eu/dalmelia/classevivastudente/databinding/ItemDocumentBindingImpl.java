/*
 * Shows one document row: its description text, plus a link icon when isLink is true and a file
 * icon otherwise. setDocument stores the document, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reads and clears mDirtyFlags under the lock, then
 * writes both views when either bit was set. Every access to the dirty flags is synchronized on
 * the binding.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public class ItemDocumentBindingImpl extends ItemDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id; the root, icon and description are all located by their tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView descriptionView;

    public ItemDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout 0, icon 1, description 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        // Each tag used for lookup is cleared after the view is captured.
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass after construction sets both
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the document variable; other ids return false with no effect.
        if (19 == variableId) {
            setDocument((eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 19 are notified before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setDocument arriving during the pass set a new bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        // document
        eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument document = mDocument;
        // document.isLink
        boolean documentIsLink = false;
        // document.description
        java.lang.String documentDescription = null;
        // document.isLink ? @drawable/ic_insert_link_black_24dp : @drawable/ic_insert_drive_file_black_24dp
        android.graphics.drawable.Drawable documentIsLinkIcAndroidInsertLinkBlack24dpAndroidIcInsertDriveFileBlack24dp = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null document, isLink stays false and the description null, so the row
                // shows the file icon and no text.
                if (document != null) {
                    // read document.isLink
                    documentIsLink = document.isLink();
                    // read document.description
                    documentDescription = document.getDescription();
                }
            // Bits 0x8 (link) and 0x4 (file) record the chosen branch on the local copy only; they
            // are never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(documentIsLink) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read document.isLink ? @drawable/ic_insert_link_black_24dp : @drawable/ic_insert_drive_file_black_24dp
                documentIsLinkIcAndroidInsertLinkBlack24dpAndroidIcInsertDriveFileBlack24dp = documentIsLink ?
                    getDrawableFromResource(icon, R.drawable.ic_insert_link_black_24dp) :
                    getDrawableFromResource(icon, R.drawable.ic_insert_drive_file_black_24dp);
        }
        // The drawable is looked up anew on each pass through the icon view's resources; for
        // example, isLink true gives ic_insert_link_black_24dp.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, documentIsLinkIcAndroidInsertLinkBlack24dpAndroidIcInsertDriveFileBlack24dp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, documentDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): document
        flag 1 (0x2L): null
        flag 2 (0x4L): document.isLink ? @drawable/ic_insert_link_black_24dp : @drawable/ic_insert_drive_file_black_24dp
        flag 3 (0x8L): document.isLink ? @drawable/ic_insert_link_black_24dp : @drawable/ic_insert_drive_file_black_24dp
        flag mapping end*/
}
