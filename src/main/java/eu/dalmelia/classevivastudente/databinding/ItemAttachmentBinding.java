/*
 * Binds the item_attachment layout to an Attachment. It exposes the row's download container and
 * fileName text view, and keeps the bound object in mFileName. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the component-taking ones, which inflate
 * R.layout.item_attachment through inflateInternal. Subclasses supply setFileName and must store
 * into mFileName, because getFileName reads that field.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Attachment;

public abstract class ItemAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView fileName;

  /**
   * Holds the whole Attachment last passed to setFileName, not a string; it stays null until the
   * first call.
   */
  protected Attachment mFileName;

  protected ItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout download, TextView fileName) {
    // The local field count is the number of observable fields the binding watches; the concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.fileName = fileName;
  }

  public abstract void setFileName(@Nullable Attachment fileName);

  @Nullable
  public Attachment getFileName() {
    return mFileName;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is not added to root, and root only supplies layout
    // parameters.
    return (ItemAttachmentBinding)ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout parameters have no container to be resolved
    // against.
    return (ItemAttachmentBinding)ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, null, false, component);
  }

  public static ItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_attachment instead of inflating a new one.
    return (ItemAttachmentBinding)bind(component, view, R.layout.item_attachment);
  }
}
