/*
 * Shows one Plus as a row: description gets its text, and the type view gets a label chosen from
 * its numeric type. The avatar is visible only when the path is non-null, and the link icon only
 * when isValidLink is true. setPlus, or setVariable with id 36, sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reads the Plus once and turns each test into extra bits
 * that limit which branch is evaluated next. A null Plus yields no text, hides both images and
 * shows the lbl_circolari label, because type 0 matches neither 1 nor 2.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.jalvefen.Plus;

public class ItemPlusBindingImpl extends ItemPlusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only right_compounds needs an id entry, at slot 5; the four bound views and the root
        // fill slots 0 to 4.
        sViewsWithIds.put(R.id.right_compounds, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one per view this binding knows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass order avatar, description, link, rightCompounds, type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.description.setTag(null);
        this.link.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind, and with the Plus bit 0x1 it forms the 0x3 mask.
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
        // Id 36 is the Plus; any other id returns false.
        if (36 == variableId) {
            setPlus((Plus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlus(@Nullable Plus Plus) {
        this.mPlus = Plus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so later setter calls are kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        // variable getters
        Plus plus = mPlus;
        // value getters
        int plusType = 0;
        boolean typeEqual2 = false;
        java.lang.String agendaLblAgendaLblCircolari = null;
        java.lang.String stringTypeLblCompiti = null;
        java.lang.String plusText = null;
        java.lang.String agenda = null;
        int linkVisibility = 0;
        boolean flag = false;
        boolean typeEqual1 = false;
        java.lang.String plusPath = null;
        boolean pathNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null Plus, the defaults remain: flag false, path null, type 0.
            if (plus != null) {
                // read plus.isValidLink
                flag = plus.isValidLink();
                // read plus.text
                plusText = plus.getText();
                // read plus.path
                plusPath = plus.getPath();
                // read plus.type
                plusType = plus.getType();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x80 and 0x40 record the link test.
                if (flag) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read plus.isValidLink ? View.VISIBLE : View.GONE
            linkVisibility = (flag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read plus.path != null
            pathNotNull = (plusPath) != (null);
            // read plus.type == 1
            typeEqual1 = (plusType) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 record whether a path exists.
                if (pathNotNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x100 marks type other than 1 and enables the type 2 check below; 0x200
                // marks type 1.
                if (typeEqual1) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Runs only when the type is not 1, or on the first all-ones pass, where the result is
        // then ignored for type 1.
        if ((dirtyFlags & 0x100L) != 0) {
            // read plus.type == 2
            typeEqual2 = (plusType) == (2);
            if ((dirtyFlags & 0x100L) != 0) {
                if (typeEqual2) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read plus.type == 2 ? @string/lbl_agenda : @string/lbl_circolari
            agenda = ((typeEqual2) ? (type.getResources().getString(R.string.lbl_agenda)) : (type.getResources().getString(R.string.lbl_circolari)));


            agendaLblAgendaLblCircolari = agenda;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read plus.type == 1 ? @string/lbl_compiti : agendaLblAgendaLblCircolari
                stringTypeLblCompiti = ((typeEqual1) ? (type.getResources().getString(R.string.lbl_compiti)) : (agendaLblAgendaLblCircolari));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so a missing avatar frees its space.
            this.avatar.setVisibility(((pathNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, plusText);
            this.link.setVisibility(linkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, stringTypeLblCompiti);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
