/*
 * Typed holder for the dialog_attachment_text layout; it exposes one field, the EditText text. The
 * static overloads inflate that layout or bind an existing view, and those without a component
 * pass the default one on to inflateInternal or bind.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public abstract class DialogAttachmentTextBinding extends ViewDataBinding {
  public final EditText text;

  /**
   * The superclass keeps only the EditText; the concrete subclass holds any other view it needs.
   */
  protected DialogAttachmentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public static DialogAttachmentTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttachmentTextBinding inflate(LayoutInflater inflater,
      Object unused) {
    // Detached root with no parent, for a caller such as a dialog builder to attach.
    return ViewDataBinding.<DialogAttachmentTextBinding>inflateInternal(inflater, R.layout.dialog_attachment_text, null, false, unused);
  }

  public static DialogAttachmentTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttachmentTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object unused) {
    // With attachToRoot true the inflated root joins the given parent.
    return ViewDataBinding.<DialogAttachmentTextBinding>inflateInternal(inflater, R.layout.dialog_attachment_text, root, attachToRoot, unused);
  }

  public static DialogAttachmentTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttachmentTextBinding bind(View view, Object unused) {
    // The cast assumes the view is the root of an inflated dialog_attachment_text layout.
    return (DialogAttachmentTextBinding)bind(unused, view, R.layout.dialog_attachment_text);
  }
}
