/*
 * Concrete binding for activity_qr. mapBindings reads the root view into a three-slot array, and
 * the private constructor passes slots 2, 1 and 0 to the parent as overlay, preview and root
 * layout. With no variables or observed fields, the only state is a dirty flag set by
 * invalidateAll and cleared by executeBindings.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public class ActivityQrBindingImpl extends ActivityQrBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The preview and the overlay are found by id in slots 1 and 2; slot 0 is the root
    // LinearLayout.
    sViewsWithIds.put(R.id.preview, 1);
    sViewsWithIds.put(R.id.graphicOverlay, 2);
  }

  public ActivityQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (eu.dalmelia.classevivastudente.misc.camera.GraphicOverlay) bindings[2]
        , (eu.dalmelia.classevivastudente.misc.camera.CameraSourcePreview) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the tag on the root only; setRootTag then stores this binding on the root view so it
    // can be found from it later.
    this.topLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
