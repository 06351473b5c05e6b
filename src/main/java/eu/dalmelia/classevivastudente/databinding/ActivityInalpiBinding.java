/*
 * Declares the three views that the activity_inalpi layout exposes, together with the static entry
 * points that create a binding for that layout. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * do the work through ViewDataBinding with R.layout.activity_inalpi. The view fields are set once
 * by the subclass constructor and are never reassigned.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.dalmelia.classevivastudente.R;

/**
 * Binding for activity_inalpi: the partner contents list under a toolbar, with an empty-list text.
 */
public abstract class ActivityInalpiBinding extends ViewDataBinding {
  @NonNull
  public final TextView noContents;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes each view already cast from its slot, in field-name order. The local field
   * count goes straight to ViewDataBinding.
   */
  protected ActivityInalpiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noContents, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContents = noContents;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityInalpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInalpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInalpiBinding>inflateInternal(inflater, R.layout.activity_inalpi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInalpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInalpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityInalpiBinding>inflateInternal(inflater, R.layout.activity_inalpi, null, false, component);
  }

  @NonNull
  public static ActivityInalpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInalpiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_inalpi layout, and the result is cast to this type.
    return (ActivityInalpiBinding)bind(component, view, R.layout.activity_inalpi);
  }
}
