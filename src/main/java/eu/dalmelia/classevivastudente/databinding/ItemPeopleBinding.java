/*
 * Abstract binding for the item_people layout that holds four views and two bindable variables, a
 * MyTeacher and a Friend. The setters are abstract, so a subclass decides how each value reaches
 * the views, while the getters return the stored fields. The static inflate and bind overloads all
 * resolve to R.layout.item_people, using the default component when none is passed.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.diary.Friend;
import eu.dalmelia.classevivastudente.models.diary.MyTeacher;

public abstract class ItemPeopleBinding extends ViewDataBinding {
  /**
   * Round image view from the circleimageview library.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * The container for the initials.
   */
  @NonNull
  public final LinearLayout initials;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView telephone;

  @Bindable
  protected MyTeacher mTeacher;

  @Bindable
  protected Friend mFriend;

  /**
   * Subclasses pass the four views found in the inflated layout, in this order.
   */
  protected ItemPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, LinearLayout initials, TextView name, TextView telephone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.initials = initials;
    this.name = name;
    this.telephone = telephone;
  }

  /**
   * Set through setVariable or directly; the subclass decides how it is shown.
   */
  public abstract void setTeacher(@Nullable MyTeacher teacher);

  @Nullable
  public MyTeacher getTeacher() {
    return mTeacher;
  }

  /**
   * Set through setVariable or directly, like the teacher.
   */
  public abstract void setFriend(@Nullable Friend friend);

  @Nullable
  public Friend getFriend() {
    return mFriend;
  }

  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ItemPeopleBinding>inflateInternal(inflater, R.layout.item_people, null, false, component);
  }

  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPeopleBinding>inflateInternal(inflater, R.layout.item_people, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPeopleBinding bind(@NonNull View view) {
    // For views already inflated from item_people.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from item_people.
    return (ItemPeopleBinding)bind(component, view, R.layout.item_people);
  }
}
