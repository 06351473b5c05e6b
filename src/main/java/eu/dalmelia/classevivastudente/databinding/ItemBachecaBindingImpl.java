/*
 * Fills a board row from a Bacheca. The title and subtitle come from cntTitle and cntCategory, the
 * icon from getIcon with the root's context, and the date from getPubDt formatted by DateUtils.
 * setBacheca sets dirty bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings later swaps the flags out under the lock and writes all four views whenever
 * either bit is set. A null Bacheca clears the texts and the icon.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;

import java.util.Date;

public class ItemBachecaBindingImpl extends ItemBachecaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The RelativeLayout root of the row, kept only so its tag can be cleared; no value is bound
     * to it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits start set, so the binding is pending until the constructor's invalidateAll sets
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemBachecaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped by tag: 0 is the root, 1 the title, 2 the subtitle, 3 the date and
        // 4 the icon; the constructor below depends on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBachecaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.date.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        // Schedules a first pass so the views are written even before a Bacheca is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id accepted; any other id leaves the binding untouched and
        // returns false.
        if (9 == variableId) {
            setBacheca((Bacheca) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBacheca(@Nullable Bacheca Bacheca) {
        this.mBacheca = Bacheca;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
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
            // Reading and zeroing the flags together means a setBacheca during binding raises new
            // bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bacheca bacheca = mBacheca;
        String bachecaCntTitle = null;
        String bachecaCntCategory = null;
        String bachecaPubDtFormatted = null;
        Date dateDate = null;
        Drawable bachecaGetIcon = null;
        // Stays 0 when there is no Bacheca or getPubDt() returns null, and that 0 is still
        // formatted below.
        long dateGetTimeDate = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bacheca != null) {
                    // read bacheca.cntTitle
                    bachecaCntTitle = bacheca.getCntTitle();
                    // read bacheca.cntCategory
                    bachecaCntCategory = bacheca.getCntCategory();
                    // read bacheca.getIcon(getRoot().getContext())
                    bachecaGetIcon = bacheca.getIcon(getRoot().getContext());
                    // read bacheca.getPubDt()
                    dateDate = bacheca.getPubDt();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dateDate != null) {
                        // read bacheca.getPubDt().getTime()
                        dateGetTimeDate = dateDate.getTime();
                    }
                }


                // read DateUtils.formatDateTime(getRoot().getContext(), bacheca.getPubDt().getTime(), FORMAT_SHOW_DATE | FORMAT_SHOW_YEAR | FORMAT_NUMERIC_DATE)
                bachecaPubDtFormatted = DateUtils.formatDateTime(getRoot().getContext(), dateGetTimeDate, 131092);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.date, bachecaPubDtFormatted);
            // Passing a null drawable removes any icon left from an earlier item.
            ImageViewBindingAdapter.setImageDrawable(this.icon, bachecaGetIcon);
            TextViewBindingAdapter.setText(this.subtitle, bachecaCntCategory);
            TextViewBindingAdapter.setText(this.title, bachecaCntTitle);
        }
    }
}
