/*
 * Fills one people row from either a Friend or a MyTeacher: the initials text, the name and the
 * telephone. When a friend is set, all three values come from it and the teacher is ignored; with
 * no friend they come from the teacher, or are null if it is absent too. The setters mark dirty
 * bits 0x1 for the teacher and 0x2 for the friend, and invalidateAll marks 0x4. executeBindings
 * turns the friend test into further bits so that only the chosen object's getters are called.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.diary.Friend;
import eu.dalmelia.classevivastudente.models.diary.MyTeacher;

public class ItemPeopleBindingImpl extends ItemPeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // initials and avatar take slots 4 and 5 and get no bound value here.
        sViewsWithIds.put(R.id.initials, 4);
        sViewsWithIds.put(R.id.avatar, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the initials text, name and telephone, then the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass order avatar, initials, name, telephone.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the TextView that receives the letters.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.telephone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full rebind; with 0x1 and 0x2 it makes up the 0x7 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 41 is the teacher and 22 the friend; any other id returns false.
        if (41 == variableId) {
            setTeacher((MyTeacher) variable);
        }
        else if (22 == variableId) {
            setFriend((Friend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable MyTeacher Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            // Only the teacher bit is added, and pending bits stay set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setFriend(@Nullable Friend Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            // The friend bit is 0x2, separate from the teacher bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock lets changes made during binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable getters
        MyTeacher teacher = mTeacher;
        Friend friend = mFriend;
        // value getters
        boolean propertyValueBoolean = false;
        java.lang.String stringFriendTelephone = null;
        java.lang.String stringFriendNameAndSurname = null;
        java.lang.String stringFriendLettersLetters = null;
        java.lang.String teacherNameAndSurname = null;
        java.lang.String teacherLetters = null;
        java.lang.String teacherTelephone = null;
        java.lang.String friendTelephone = null;
        java.lang.String friendNameAndSurname = null;
        java.lang.String friendLetters = null;

        // Any change to teacher, friend or everything decides again which source applies.
        if ((dirtyFlags & 0x7L) != 0) {
            // read friend != null
            propertyValueBoolean = friend != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (propertyValueBoolean) {
                    // With a friend, bits 0x10, 0x40 and 0x100 enable its telephone, letters and
                    // name reads.
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                }
                else {
                    // With no friend, bits 0x8, 0x20 and 0x80 enable the teacher's reads. Their
                    // union 0xa8 is the guard below.
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
                }
            }
        }
        // teacher values are read only when no friend is set
        if ((dirtyFlags & 0xa8L) != 0) {
            // For example, with friend null and a teacher set, the flags gain 0xa8, so all three
            // teacher getters run. A null teacher still yields null.
            teacherNameAndSurname = ((dirtyFlags & 0x80L) != 0 && teacher != null) ? teacher.getNameAndSurname() : null;
            teacherLetters = ((dirtyFlags & 0x20L) != 0 && teacher != null) ? teacher.getLetters() : null;
            teacherTelephone = ((dirtyFlags & 0x8L) != 0 && teacher != null) ? teacher.getTelephone() : null;
        }
        // On the first pass the flags start all set, so both sources' getters may run, but the
        // choice below still follows the friend test.
        friendTelephone = ((dirtyFlags & 0x10L) != 0 && friend != null) ? friend.getTelephone() : null;
        friendNameAndSurname = ((dirtyFlags & 0x100L) != 0 && friend != null) ? friend.getNameAndSurname() : null;
        friendLetters = ((dirtyFlags & 0x40L) != 0 && friend != null) ? friend.getLetters() : null;
        // Friend before teacher: with both set, the friend's values win.
        if ((dirtyFlags & 0x7L) != 0) {
            // read friend != null ? friend.telephone : teacher.telephone
            stringFriendTelephone = propertyValueBoolean ? friendTelephone : teacherTelephone;
            // read friend != null ? friend.letters : teacher.letters
            stringFriendLettersLetters = propertyValueBoolean ? friendLetters : teacherLetters;
            // read friend != null ? friend.nameAndSurname : teacher.nameAndSurname
            stringFriendNameAndSurname = propertyValueBoolean ? friendNameAndSurname : teacherNameAndSurname;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Letters go to the slot 1 TextView; name and telephone go to their own views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFriendLettersLetters);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, stringFriendNameAndSurname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephone, stringFriendTelephone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
