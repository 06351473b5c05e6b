/*
 * Fills the item_homework views from a Homework. setHomework stores the object, sets dirty bit 0x1
 * and asks for a rebind; executeBindings later reads the teacher-and-subject text and a date
 * string built with the root view's Context, and writes them into two TextViews. The dirty bits
 * are shared state guarded by synchronized(this). invalidateAll sets bit 0x2 so a rebind happens
 * even when no variable was set.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;

public class ItemHomeworkBindingImpl extends ItemHomeworkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 3 and 4 of the bindings array are found by view id; the constructor reads slots 0 to 2
    // as the container, teacherName and the date TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.icon, 4);
  }
  // views
  @NonNull
  private final TextView mboundView2;

  public ItemHomeworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemHomeworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.container.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.teacherName.setTag(null);
    setRootTag(root);
    // Sets the pending state so the first rebind writes both texts even if no Homework is ever
    // set.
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
    // 24 is the homework variable id; any other id leaves state untouched and returns false.
    if (24 == variableId) {
      setHomework((Homework) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomework(@Nullable Homework Homework) {
    this.mHomework = Homework;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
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
      // Flags are copied and cleared under the lock, so a setHomework call made during binding
      // sets a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Homework homework = mHomework;
    java.lang.String homeworkGetTeacherNameAndSubject = null;
    java.lang.String homeworkGetStringDate = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null Homework both strings stay null, and both TextViews are given null text.
        if (homework != null) {
            // read homework.getTeacherNameAndSubject()
            homeworkGetTeacherNameAndSubject = homework.getTeacherNameAndSubject();
            // read homework.getStringDate(context)
            homeworkGetStringDate = homework.getStringDate(getRoot().getContext());
        }
    }
    // Example: after setHomework only bit 0x1 is set, and 0x1 & 0x3 is nonzero, so both views are
    // rewritten; the mask also covers the 0x2 bit from invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, homeworkGetStringDate);
      TextViewBindingAdapter.setText(this.teacherName, homeworkGetTeacherNameAndSubject);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): homework
      flag 1 (0x2L): null
    flag mapping end*/
}
