/*
 * Fills the name and teacher text views of a folder row from the bound Folder. setFolder stores
 * the folder, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags, then writes both texts when either bit is set.
 * mDirtyFlags is shared by these methods and always read or written inside synchronized(this), so
 * setters on other threads and a running bind pass don't lose updates.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public class ItemDidatticaTeacherBindingImpl extends ItemDidatticaTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only icon and lastUpdate are found by id, in slots 3 and 4; name and teacher have no
        // entry here, so the lookup finds them by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.last_update, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemDidatticaTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout 0, name 1, teacher 2, icon 3, lastUpdate 4, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDidatticaTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (eu.dalmelia.classevivastudente.misc.RelativeTimeTextViewCustom) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags used to locate the root, name and teacher are cleared once those views are
        // captured.
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.teacher.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the row's texts are set, to null, even before any folder
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 falls inside the 0x3 mask tested in
                // executeBindings, so a full refresh follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the folder variable; any other id leaves the binding untouched and returns
        // false.
        if (21 == variableId) {
            setFolder((eu.dalmelia.classevivastudente.models.students.students.didattica.Folder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolder(@Nullable eu.dalmelia.classevivastudente.models.students.students.didattica.Folder Folder) {
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setFolder arriving mid-pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // folder
        eu.dalmelia.classevivastudente.models.students.students.didattica.Folder folder = mFolder;
        // folder.folderName
        java.lang.String folderFolderName = null;
        // folder.teacherName
        java.lang.String folderTeacherName = null;

        // With a null folder both strings stay null, and the null teacher name is still passed
        // through DescriptionFormatter.format.
        if ((dirtyFlags & 0x3L) != 0) {



                if (folder != null) {
                    // read folder.teacherName
                    folderTeacherName = folder.getTeacherName();
                    // read folder.folderName
                    folderFolderName = folder.getFolderName();
                }
                // read DescriptionFormatter.format(folder.teacherName)
                folderTeacherName = eu.dalmelia.classevivastudente.misc.DescriptionFormatter.format(folderTeacherName);
        }
        // Both texts are written together whenever either the folder bit or the invalidate bit was
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, folderFolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacher, folderTeacherName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): folder
        flag 1 (0x2L): null
        flag mapping end*/
}
