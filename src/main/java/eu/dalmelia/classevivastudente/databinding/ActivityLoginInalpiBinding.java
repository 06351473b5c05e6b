/*
 * Exposes the five views of activity_login_inalpi, which are a camera preview, the overlay drawn
 * over it and three buttons, as final fields. It also provides static inflate and bind factories.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding with R.layout.activity_login_inalpi. The subclass sets the
 * fields once in the constructor.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.camera.CameraSourcePreview;
import eu.dalmelia.classevivastudente.misc.camera.GraphicOverlay;

/**
 * Binding for activity_login_inalpi: the camera preview with its barcode overlay and the three
 * action buttons.
 */
public abstract class ActivityLoginInalpiBinding extends ViewDataBinding {
  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final Button iniziativa;

  @NonNull
  public final Button inserisci;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final Button sfoglia;

  /**
   * The parameters follow field-name order (graphicOverlay, iniziativa, inserisci, preview,
   * sfoglia), so the subclass must pass the views in that order.
   */
  protected ActivityLoginInalpiBinding(Object _bindingComponent, View _root, int _localFieldCount, GraphicOverlay graphicOverlay, Button iniziativa, Button inserisci, CameraSourcePreview preview, Button sfoglia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphicOverlay = graphicOverlay;
    this.iniziativa = iniziativa;
    this.inserisci = inserisci;
    this.preview = preview;
    this.sfoglia = sfoglia;
  }

  @NonNull
  public static ActivityLoginInalpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only receives root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginInalpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginInalpiBinding>inflateInternal(inflater, R.layout.activity_login_inalpi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginInalpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginInalpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller places the returned root.
    return ViewDataBinding.<ActivityLoginInalpiBinding>inflateInternal(inflater, R.layout.activity_login_inalpi, null, false, component);
  }

  @NonNull
  public static ActivityLoginInalpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginInalpiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_login_inalpi layout, and the result is cast to this
    // type.
    return (ActivityLoginInalpiBinding)bind(component, view, R.layout.activity_login_inalpi);
  }
}
