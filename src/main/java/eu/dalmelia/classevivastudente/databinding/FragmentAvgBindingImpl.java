/*
 * Turns the four averages into view state. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object's lock, notifies listeners with its variable id and requests a
 * rebind. executeBindings then takes and clears the flags, and recomputes and writes only the
 * averages whose own bit, or the invalidateAll bit 0x10, is set. setVariable routes ids 5 to 8 to
 * the four setters, so generic callers can set the same values.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;

public class FragmentAvgBindingImpl extends FragmentAvgBinding {

    private static final ViewDataBinding.j_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without layout tags are found by id and placed at indices 9 to 17; indices 0 to 8
        // hold the tagged views, 18 in all, as passed to mapBindings.
        sViewsWithIds.put(R.id.total, 9);
        sViewsWithIds.put(R.id.container_avg, 10);
        sViewsWithIds.put(R.id.text1, 11);
        sViewsWithIds.put(R.id.primo_quadrimestre, 12);
        sViewsWithIds.put(R.id.text2, 13);
        sViewsWithIds.put(R.id.secondo_quadrimestre, 14);
        sViewsWithIds.put(R.id.text3, 15);
        sViewsWithIds.put(R.id.terzo_quadrimestre, 16);
        sViewsWithIds.put(R.id.no_avg, 17);
    }
    private final LinearLayout mboundView0;

    public FragmentAvgBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAvgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index in each cast must match the position of its parameter in FragmentAvgBinding's
        // constructor; for example bindings[1] becomes avg and bindings[2] becomes totalProgress.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (FrameLayout) bindings[9]
            , (ProgressBar) bindings[2]
            , (ProgressBar) bindings[3]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[7]
            );
        this.avg.setTag(null);
        this.avg1.setTag(null);
        this.avg2.setTag(null);
        this.avg3.setTag(null);
        // The root LinearLayout at index 0 is kept here because the base class has no field for
        // it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalProgress.setTag(null);
        this.totalProgressQuadrimestre.setTag(null);
        this.totalProgressQuadrimestre2.setTag(null);
        this.totalProgressQuadrimestre3.setTag(null);
        // Once the tags are cleared, setRootTag ties this binding to the root and invalidateAll
        // forces a first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark mAvg2, mAvg1, mAvg and mAvg3 as changed, and 0x10 marks a
     * full refresh. Higher bits are set only inside executeBindings, to record which branch each
     * value took.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the flags instead of ORing them, so any pending per-variable bits are
            // folded into the single full-refresh bit, which every mask in executeBindings
            // includes.
            mDirtyFlags = 16L;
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
        // Each cast expects a Float or null, so any other type for ids 5 to 8 throws
        // ClassCastException; unknown ids return false.
        if (7 == variableId) {
            setAvg2((Float) variable);
        }
        else if (6 == variableId) {
            setAvg1((Float) variable);
        }
        else if (5 == variableId) {
            setAvg((Float) variable);
        }
        else if (8 == variableId) {
            setAvg3((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvg2(Float Avg2) {
        this.mAvg2 = Avg2;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // bit set during a pass remains for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setAvg1(Float Avg1) {
        this.mAvg1 = Avg1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAvg(Float Avg) {
        this.mAvg = Avg;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAvg3(Float Avg3) {
        this.mAvg3 = Avg3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Each average is shown with one decimal, or "N/D" when not positive; progress is the average times ten.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so setters called while the views are
        // being written set fresh bits for a later pass instead of having them cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Float average2 = mAvg2;
        Float average1 = mAvg1;
        Float average = mAvg;
        Float average3 = mAvg3;

        // 0x11 is mAvg2's bit plus the full-refresh bit; the other blocks use 0x12, 0x14 and 0x18
        // in the same way.
        long average2Dirty = dirtyFlags & 0x11L;
        float unboxedAvg2;
        boolean avg2Positive;
        int avg2Progress;
        if (average2Dirty != 0) {
            // safeUnbox turns a null average into 0, which fails the positive test and ends as
            // "N/D" with progress 0.
            unboxedAvg2 = ViewDataBinding.safeUnbox(average2);
            avg2Positive = unboxedAvg2 > 0.0f;
            float scaledAvg2 = unboxedAvg2 * 10.0f;
            if (avg2Positive) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            // The cast truncates toward zero: 7.46 gives 74.6 and so progress 74, while its text
            // rounds to 7.5.
            avg2Progress = (int) scaledAvg2;
        }
        else {
            unboxedAvg2 = 0.0f;
            avg2Progress = 0;
            avg2Positive = false;
        }

        long average1Dirty = dirtyFlags & 0x12L;
        float unboxedAvg1;
        boolean avg1Positive;
        int avg1Progress;
        if (average1Dirty != 0) {
            unboxedAvg1 = ViewDataBinding.safeUnbox(average1);
            avg1Positive = unboxedAvg1 > 0.0f;
            float scaledAvg1 = unboxedAvg1 * 10.0f;
            if (avg1Positive) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            avg1Progress = (int) scaledAvg1;
        }
        else {
            unboxedAvg1 = 0.0f;
            avg1Progress = 0;
            avg1Positive = false;
        }

        long averageDirty = dirtyFlags & 0x14L;
        float unboxedAvg;
        boolean avgPositive;
        int avgProgress;
        if (averageDirty != 0) {
            unboxedAvg = ViewDataBinding.safeUnbox(average);
            avgPositive = unboxedAvg > 0.0f;
            float scaledAvg = unboxedAvg * 10.0f;
            if (avgPositive) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            avgProgress = (int) scaledAvg;
        }
        else {
            unboxedAvg = 0.0f;
            avgPositive = false;
            avgProgress = 0;
        }

        long average3Dirty = dirtyFlags & 0x18L;
        float unboxedAvg3 = 0.0f;
        boolean avg3Positive;
        int avg3Progress;
        if (average3Dirty != 0) {
            unboxedAvg3 = ViewDataBinding.safeUnbox(average3);
            float scaledAvg3 = 10.0f * unboxedAvg3;
            avg3Positive = unboxedAvg3 > 0.0f;
            if (avg3Positive) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            avg3Progress = (int) scaledAvg3;
        }
        else {
            avg3Positive = false;
            avg3Progress = 0;
        }

        // Formats only when the positive bit was set in this pass; String.format uses the default
        // locale, so the decimal separator may be a comma.
        String avgText = (dirtyFlags & 0x400L) != 0 ? String.format("%.1f", unboxedAvg) : null;
        String avg3Text = (dirtyFlags & 0x40L) != 0 ? String.format("%.1f", unboxedAvg3) : null;
        String avg2Text = (dirtyFlags & 0x100L) != 0 ? String.format("%.1f", unboxedAvg2) : null;
        String avg1Text = (dirtyFlags & 0x1000L) != 0 ? String.format("%.1f", unboxedAvg1) : null;

        // Example: after setAvg3(0f) the flags are 0x8|0x20, so avg3Bind is non-zero, avg3Positive
        // is false and the text becomes "N/D". When the mask is zero the text is dropped, because
        // nothing is written for that average.
        long avg3Bind = dirtyFlags & 0x18L;
        if (avg3Bind != 0) {
            if (!avg3Positive) {
                avg3Text = "N/D";
            }
        }
        else {
            avg3Text = null;
        }
        long avg2Bind = dirtyFlags & 0x11L;
        if (avg2Bind != 0) {
            if (!avg2Positive) {
                avg2Text = "N/D";
            }
        }
        else {
            avg2Text = null;
        }
        long avgBind = dirtyFlags & 0x14L;
        if (avgBind != 0) {
            if (!avgPositive) {
                avgText = "N/D";
            }
        }
        else {
            avgText = null;
        }
        long avg1Bind = dirtyFlags & 0x12L;
        if (avg1Bind != 0) {
            if (!avg1Positive) {
                avg1Text = "N/D";
            }
        }
        else {
            avg1Text = null;
        }

        // Each pair of writes runs only when its own average or a full refresh was dirty, so
        // setting one average leaves the other three views as they are.
        if (avgBind != 0) {
            TextViewBindingAdapter.setText(this.avg, avgText);
            this.totalProgress.setProgress(avgProgress);
        }
        if (avg1Bind != 0) {
            TextViewBindingAdapter.setText(this.avg1, avg1Text);
            this.totalProgressQuadrimestre.setProgress(avg1Progress);
        }
        if (avg2Bind != 0) {
            TextViewBindingAdapter.setText(this.avg2, avg2Text);
            this.totalProgressQuadrimestre2.setProgress(avg2Progress);
        }
        if (avg3Bind != 0) {
            TextViewBindingAdapter.setText(this.avg3, avg3Text);
            this.totalProgressQuadrimestre3.setProgress(avg3Progress);
        }
    }
}
