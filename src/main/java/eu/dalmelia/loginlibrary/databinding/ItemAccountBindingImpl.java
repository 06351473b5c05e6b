/*
 * Fills one account row from a LoginChoiceResponse. setChoice stores the choice and schedules a
 * rebind; executeBindings later copies the school code joined to the identity, the school name and
 * the name into three TextViews. Two dirty bits drive this, 0x1 set by setChoice and 0x2 by
 * invalidateAll, and executeBindings acts when either is set. The flags are read and cleared under
 * the instance lock, while the view updates run outside it.
 */
package eu.dalmelia.loginlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.Config;

public class ItemAccountBindingImpl extends ItemAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every slot comes from views the layout marks for binding: slot 0 is
        // the row's LinearLayout, 1 the identity text, 2 and 3 the two other TextViews.
        sViewsWithIds = null;
    }
    // views
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ItemAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.identity.setTag(null);
        this.itemAccount.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the variable id held in Config.VERSION is recognized; any other id returns false
        // and changes nothing.
        if (Config.VERSION == variableId) {
            setChoice((eu.dalmelia.loginlibrary.models.LoginChoiceResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChoice(eu.dalmelia.loginlibrary.models.LoginChoiceResponse Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            // ORed in so a pending invalidateAll bit survives; notifyPropertyChanged then tells
            // observers registered for the same id.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Config.VERSION);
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
            // Taking a snapshot and zeroing the flags in one locked step means a setChoice
            // arriving during the view updates sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String choiceSchoolCode = null;
        eu.dalmelia.loginlibrary.models.LoginChoiceResponse choice = mChoice;
        java.lang.String choiceSchoolName = null;
        java.lang.String choiceName = null;
        java.lang.String stringFormatItemAccountCodeYear = null;
        java.lang.String choiceIdentity = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null choice, all four strings stay null.
                if (choice != null) {
                    // read choice.schoolCode
                    choiceSchoolCode = choice.getSchoolCode();
                    // read choice.schoolName
                    choiceSchoolName = choice.getSchoolName();
                    // read choice.name
                    choiceName = choice.getName();
                    // read choice.identity
                    choiceIdentity = choice.getIdentity();
                }


                // school code and identity joined by a dot
                stringFormatItemAccountCodeYear = choiceSchoolCode + ".";
                // Java string concatenation writes null as "null", so a null choice gives
                // null.null, while school code AB12 with identity S7 gives AB12.S7.
                stringFormatItemAccountCodeYear = stringFormatItemAccountCodeYear + choiceIdentity;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.identity, stringFormatItemAccountCodeYear);
            TextViewBindingAdapter.setText(this.mboundView2, choiceSchoolName);
            TextViewBindingAdapter.setText(this.mboundView3, choiceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
