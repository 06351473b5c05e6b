/*
 * Shows a Date as weekday, date and year in the row's single TextView. setDate stores the value,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings formats
 * and writes the text whenever either bit is present, using the root view's context for
 * DateUtils.formatDateTime.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

@SuppressWarnings("unused")
public class ItemAgendaHeaderBindingImpl extends ItemAgendaHeaderBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No ids are mapped, so mapBindings finds the root and text only through their binding tags, in
   * slots 0 and 1.
   */
  private static final SparseIntArray sViewsWithIds = null;


  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public ItemAgendaHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemAgendaHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[1]
    );

    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.text.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  protected void executeBindings() {
    // The flags are read and cleared under the lock, so a setDate during formatting leaves its bit
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long dateGetTime = 0;
    String formattedDate = null;
    Date date = mDate;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null date leaves dateGetTime at 0, so the text shows the epoch instant formatted in
        // the device's time zone rather than staying empty.
        if (date != null) {
            // read date.time
            dateGetTime = date.getTime();
        }

        // weekday, date and year
        formattedDate = DateUtils.formatDateTime(this.getRoot().getContext(), dateGetTime, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.text, formattedDate);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 15 is accepted; others return false.
    if (15 == variableId) {
      setDate((Date) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDate(Date Date) {
    this.mDate = Date;
    synchronized(this) {
            mDirtyFlags |= 0x1L;
    }
    // Notifies property 15, matching the id setVariable accepts.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

}
