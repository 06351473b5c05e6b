/*
 * Wraps the activity_qr layout as a typed object holding a LinearLayout, a CameraSourcePreview and
 * a GraphicOverlay, the last two being classes from the app's misc.camera package. Instances come
 * from the static inflate methods, which build a new tree from the resource, or from bind, which
 * wraps an existing tree. The overloads without a component pass DataBindingUtil's default on to
 * the explicit-component forms, which call ViewDataBinding.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.camera.CameraSourcePreview;
import eu.dalmelia.classevivastudente.misc.camera.GraphicOverlay;

public abstract class ActivityQrBinding extends ViewDataBinding {

  /**
   * Like the other two fields, it is final and set once in the constructor; ActivityQrBindingImpl
   * takes it from slot 2.
   */
  @NonNull
  public final GraphicOverlay graphicOverlay;
  @NonNull
  public final CameraSourcePreview preview;
  /**
   * Slot 0 in ActivityQrBindingImpl, meaning the layout's root view.
   */
  @NonNull
  public final LinearLayout topLayout;

  /**
   * Arguments arrive in alphabetical field order, not slot order; the subclass reorders its slots
   * to match.
   */
  protected ActivityQrBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull GraphicOverlay graphicOverlay,
      @NonNull CameraSourcePreview preview, @NonNull LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQrBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_qr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQrBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_qr, null, false, component);
  }

  public static ActivityQrBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library builds for this layout id back to ActivityQrBinding.
    return (ActivityQrBinding)bind(component, view, R.layout.activity_qr);
  }
}
