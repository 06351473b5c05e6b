/*
 * Binds item_add_plus, which has no variables. mapBindings fills a two-slot array: slot 0 is the
 * RelativeLayout root kept here, and slot 1 is the add_plus Button passed to the parent.
 * executeBindings has nothing to push, so it only clears the dirty bits set by invalidateAll.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

@SuppressWarnings("unused")
public class ItemAddPlusBindingImpl extends ItemAddPlusBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.add_plus, 1);
  }


  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1L.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public ItemAddPlusBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemAddPlusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (Button) bindings[1]
    );

    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports true for every id even though no variable is stored.
    boolean variableSet = true;
    return variableSet;
  }

}
