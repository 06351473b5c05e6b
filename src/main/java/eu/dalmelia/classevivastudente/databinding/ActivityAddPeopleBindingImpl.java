/*
 * Concrete binding for activity_add_people that locates its views and passes them to the parent
 * constructor. A static table gives each view id a slot in the bindings array. The constructor has
 * mapBindings walk the root into 13 slots, with slot 0 as the root coordinator, then casts each
 * slot in the parent's parameter order. The layout has no variables or observed fields, so
 * setVariable returns true for every id, onFieldChange reports no change, and executeBindings only
 * clears the dirty flags.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import eu.dalmelia.classevivastudente.R;

public class ActivityAddPeopleBindingImpl extends ActivityAddPeopleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
          return true;
    }

    static {
        sIncludes = null;

        // Each entry maps a view id to its index in the bindings array; for example, R.id.subject
        // is stored at slot 12 and is passed as the subject argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.avatar_container, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.no_avatar, 5);
        sViewsWithIds.put(R.id.person_icon, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.surname, 8);
        sViewsWithIds.put(R.id.telephone_icon, 9);
        sViewsWithIds.put(R.id.telephone, 10);
        sViewsWithIds.put(R.id.subject_icon, 11);
        sViewsWithIds.put(R.id.subject, 12);
    }

    public ActivityAddPeopleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 for the root and slots 1 to 12 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAddPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange is never asked to track anything.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (EditText) bindings[7]
            , (FrameLayout) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (EditText) bindings[12]
            , (AppCompatImageView) bindings[11]
            , (EditText) bindings[8]
            , (EditText) bindings[10]
            , (AppCompatImageView) bindings[9]
            , (Toolbar) bindings[2]
            );
        // Clears the tag on the root coordinator that mapBindings used to find it, and setRootTag
        // then links the root to this binding so bind can find it later.
        this.mainCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty and schedules a rebind; executeBindings later sets the
                // flags back to 0.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
