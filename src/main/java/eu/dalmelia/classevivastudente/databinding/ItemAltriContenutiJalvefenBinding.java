package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

//Encapsulates access to views in item_altri_contenuti_jalvefen.xml
@SuppressWarnings("unused")
public abstract class ItemAltriContenutiJalvefenBinding extends ViewDataBinding {

  /**
   * Set once from the layout and never reassigned.
   */
  public final ImageView content;

  /**
   * Name kept as declared in the layout id; renaming it means changing the layout too.
   */
  public final FrameLayout frameLayoout;

  /**
   * Only the implementation class calls this, passing views already found in
   * item_altri_contenuti_jalvefen.
   */
  protected ItemAltriContenutiJalvefenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView content, FrameLayout frameLayoout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.frameLayoout = frameLayoout;
  }

  //Binds the specified views in a view to the specified variables
  public static ItemAltriContenutiJalvefenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  //Inflates the layout and binds its views
  public static ItemAltriContenutiJalvefenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  //Binds the specified views in a view to the specified variables
  public static ItemAltriContenutiJalvefenBinding bind(View view, Object bindingComponent) {
    // The cast holds only for a view inflated from item_altri_contenuti_jalvefen.
    return (ItemAltriContenutiJalvefenBinding)bind(bindingComponent, view, R.layout.item_altri_contenuti_jalvefen);
  }

  @Deprecated
  //Inflates the layout and binds its views
  public static ItemAltriContenutiJalvefenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The layout id is fixed, so this can only build a binding for this item layout.
    return (ItemAltriContenutiJalvefenBinding)inflateInternal(inflater, R.layout.item_altri_contenuti_jalvefen, root, attachToRoot, bindingComponent);
  }

  public static ItemAltriContenutiJalvefenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAltriContenutiJalvefenBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and attachToRoot false: the root is returned detached and layout params from the
    // XML are not applied.
    return (ItemAltriContenutiJalvefenBinding)inflateInternal(inflater, R.layout.item_altri_contenuti_jalvefen, null, false, bindingComponent);
  }
}
