/*
 * Turns the notLoad and isVisibleProgressBar variables into the visibility of three views: noLoad
 * is shown when notLoad is true, progress is shown when isVisibleProgressBar is true, and
 * hourSpinner is shown only when both are false. Each setter stores its value, sets its own dirty
 * bit (0x1 or 0x2) and requests a rebind. executeBindings then recomputes only the visibilities
 * whose bits are set, and the 0x4 bit from invalidateAll covers all of them. Bits above 0x4 are
 * set only on the local copy during one pass, to record which branch each value took.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public class ItemHourPositionBindingImpl extends ItemHourPositionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // annulla and prenota are found by id in slots 4 and 5; no binding writes to them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.annulla, 4);
    sViewsWithIds.put(R.id.prenota, 5);
  }

  public ItemHourPositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root container, 1 to 3 are progress, hourSpinner and noLoad, and 4 and 5
    // are the two buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemHourPositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.Spinner) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[5]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
        );
    this.hourContainer.setTag(null);
    this.hourSpinner.setTag(null);
    this.noLoad.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside each of the masks 0x5, 0x6 and 0x7, so the next pass writes all three
        // visibilities.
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
    // 31 selects notLoad and 27 selects isVisibleProgressBar; any other id returns false and
    // changes nothing.
    if (31 == variableId) {
      setNotLoad((Boolean) variable);
    }
    else if (27 == variableId) {
      setIsVisibleProgressBar((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotLoad(@Nullable Boolean NotLoad) {
    this.mNotLoad = NotLoad;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setIsVisibleProgressBar(@Nullable Boolean IsVisibleProgressBar) {
    this.mIsVisibleProgressBar = IsVisibleProgressBar;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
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
      // Flags are copied and cleared under the lock, so setter calls made during this pass
      // schedule another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean notLoad = mNotLoad;
    java.lang.Boolean isVisibleProgressBar = mIsVisibleProgressBar;
    boolean notLoadUnboxed = false;
    int noLoadVisibility = 0;
    boolean isVisibleProgressBarUnboxed = false;
    int progressVisibility = 0;
    int hourSpinnerVisibility = 0;

    // Runs when notLoad changed or everything was invalidated; null unboxes to false, which gives
    // noLoad INVISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
      // read safeUnbox(notLoad)
      notLoadUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(notLoad);


      if ((dirtyFlags & 0x5L) != 0) {
        if(notLoadUnboxed) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
      }


        // read safeUnbox(notLoad) ? View.VISIBLE : View.INVISIBLE
        noLoadVisibility = ((notLoadUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // The spinner depends on both variables, so this block runs for any pending bit.
    if ((dirtyFlags & 0x7L) != 0) {
      // read safeUnbox(isVisibleProgressBar)
      isVisibleProgressBarUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleProgressBar);


      if ((dirtyFlags & 0x6L) != 0) {
        if(isVisibleProgressBarUnboxed) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
      // 0x80 marks a hidden progress bar; the block below needs it to decide whether notLoad must
      // be read.
      if ((dirtyFlags & 0x7L) != 0) {
        if(isVisibleProgressBarUnboxed) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }


      // progress is recomputed only for its own bit or for full invalidation.
      if ((dirtyFlags & 0x6L) != 0) {
        // read safeUnbox(isVisibleProgressBar) ? View.VISIBLE : View.INVISIBLE
        progressVisibility = ((isVisibleProgressBarUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
    }

    // When only isVisibleProgressBar changed, the notLoad block above was skipped and
    // notLoadUnboxed is still false, so notLoad is read here before the spinner depends on it.
    if ((dirtyFlags & 0x80L) != 0) {
        // read safeUnbox(notLoad), needed when the progress bar is hidden
        notLoadUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(notLoad);


      if ((dirtyFlags & 0x5L) != 0) {
        if(notLoadUnboxed) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // read safeUnbox(isVisibleProgressBar) ? true : safeUnbox(notLoad)
        if (isVisibleProgressBarUnboxed) {
            // A visible progress bar hides the spinner whatever notLoad holds; overwriting the
            // local here does not touch noLoadVisibility, which was already computed above.
            notLoadUnboxed = true;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if(notLoadUnboxed) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Example: isVisibleProgressBar false with notLoad true gives INVISIBLE, both false gives
        // VISIBLE, and isVisibleProgressBar true gives INVISIBLE for any notLoad.
        hourSpinnerVisibility = ((notLoadUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.hourSpinner.setVisibility(hourSpinnerVisibility);
    }
    // Each view is written only when a bit it depends on is set, so after setNotLoad alone (0x1)
    // progress keeps its current visibility.
    if ((dirtyFlags & 0x5L) != 0) {
      this.noLoad.setVisibility(noLoadVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.progress.setVisibility(progressVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): notLoad
      flag 1 (0x2L): isVisibleProgressBar
      flag 2 (0x4L): null
      flag 3 (0x8L): isVisibleProgressBar || notLoad is false
      flag 4 (0x10L): isVisibleProgressBar || notLoad is true
      flag 5 (0x20L): isVisibleProgressBar is false (progress)
      flag 6 (0x40L): isVisibleProgressBar is true (progress)
      flag 7 (0x80L): isVisibleProgressBar is false (hourSpinner)
      flag 8 (0x100L): isVisibleProgressBar is true (hourSpinner)
      flag 9 (0x200L): notLoad is false
      flag 10 (0x400L): notLoad is true
    flag mapping end*/
}
