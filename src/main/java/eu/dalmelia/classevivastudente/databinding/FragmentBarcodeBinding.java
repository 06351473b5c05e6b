/*
 * Exposes the two views of the fragment_barcode layout, an ImageView and its RelativeLayout
 * container, with no bound variables, so the image has to be set on barcode directly by the
 * holder. The overloads without a component pass DataBindingUtil's default component to the
 * component overloads marked deprecated. Those bind or inflate R.layout.fragment_barcode and cast
 * the result.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;

public abstract class FragmentBarcodeBinding extends ViewDataBinding {
  public final ImageView barcode;

  /**
   * Root view of the layout, taken from bindings[0] by the subclass.
   */
  public final RelativeLayout brContainer;

  protected FragmentBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcode, RelativeLayout brContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.brContainer = brContainer;
  }

  public static FragmentBarcodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeBinding bind(View view, Object component) {
    // The cast holds only if the view's layout maps to a FragmentBarcodeBinding.
    return (FragmentBarcodeBinding)bind(component, view, R.layout.fragment_barcode);
  }

  @Deprecated
  public static FragmentBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentBarcodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_barcode, root, attachToRoot, component);
  }

  public static FragmentBarcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not attached anywhere.
    return (FragmentBarcodeBinding)ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, null, false, component);
  }
}
