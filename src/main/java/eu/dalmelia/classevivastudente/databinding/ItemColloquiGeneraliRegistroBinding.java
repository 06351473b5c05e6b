/*
 * Binds the item_colloqui_generali_registro layout to an OverallTalk. It exposes seven views: the
 * color image, the container and hourContainer layouts, the etichetta, ora and subject texts, and
 * the root relativeLayout. The bound object lives in mMeeting, which getMeeting reads. The inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one, and those inflate R.layout.item_colloqui_generali_registro through inflateInternal.
 * Subclasses supply setMeeting.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;

/**
 * All seven view fields are final and set only in the constructor; callers may style or hide them
 * directly, even the ones no variable writes to.
 */
public abstract class ItemColloquiGeneraliRegistroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView etichetta;

  @NonNull
  public final LinearLayout hourContainer;

  @NonNull
  public final TextView ora;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView subject;

  /**
   * Holds the OverallTalk passed to setMeeting; null before the first call.
   */
  protected OverallTalk mMeeting;

  protected ItemColloquiGeneraliRegistroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView color, LinearLayout container, TextView etichetta,
      LinearLayout hourContainer, TextView ora, RelativeLayout relativeLayout, TextView subject) {
    // The third argument is the number of observable fields to watch; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.container = container;
    this.etichetta = etichetta;
    this.hourContainer = hourContainer;
    this.ora = ora;
    this.relativeLayout = relativeLayout;
    this.subject = subject;
  }

  public abstract void setMeeting(@Nullable OverallTalk meeting);

  @Nullable
  public OverallTalk getMeeting() {
    return mMeeting;
  }

  @NonNull
  public static ItemColloquiGeneraliRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColloquiGeneraliRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloquiGeneraliRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated row is returned but not added to root.
    return (ItemColloquiGeneraliRegistroBinding)ViewDataBinding.<ItemColloquiGeneraliRegistroBinding>inflateInternal(inflater, R.layout.item_colloqui_generali_registro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemColloquiGeneraliRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent view, the root layout parameters declared in the layout are not resolved
    // against a container.
    return (ItemColloquiGeneraliRegistroBinding)ViewDataBinding.<ItemColloquiGeneraliRegistroBinding>inflateInternal(inflater, R.layout.item_colloqui_generali_registro, null, false, component);
  }

  public static ItemColloquiGeneraliRegistroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColloquiGeneraliRegistroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return (ItemColloquiGeneraliRegistroBinding)bind(component, view, R.layout.item_colloqui_generali_registro);
  }
}
