package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

//Encapsulates access to views in item_add_plus.xml
@SuppressWarnings("unused")
public abstract class ItemAddPlusBinding extends ViewDataBinding {

  public final Button addPlus;

  /**
   * Only the implementation class calls this, passing the button taken from item_add_plus.
   */
  protected ItemAddPlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlus = addPlus;
  }

  //Binds the specified views in a view to the specified variables
  public static ItemAddPlusBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  //Inflates the layout and binds its views
  public static ItemAddPlusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  //Binds the specified views in a view to the specified variables
  public static ItemAddPlusBinding bind(View view, Object bindingComponent) {
    // The cast holds only when the view was inflated from item_add_plus; the layout id decides
    // which binding class is built.
    return (ItemAddPlusBinding)bind(bindingComponent, view, R.layout.item_add_plus);
  }

  @Deprecated
  //Inflates the layout and binds its views
  public static ItemAddPlusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Routes through the default-component overloads above, so passing a component here only
    // matters to callers using these deprecated forms.
    return (ItemAddPlusBinding)inflateInternal(inflater, R.layout.item_add_plus, root, attachToRoot, bindingComponent);
  }

  public static ItemAddPlusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddPlusBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent and attachToRoot false: the root is returned detached and its layout params from
    // the XML are not applied.
    return (ItemAddPlusBinding)inflateInternal(inflater, R.layout.item_add_plus, null, false, bindingComponent);
  }
}
