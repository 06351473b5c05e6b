/*
 * Gives typed access to the views of fragment_qrcode: an error TextView, a RelativeLayout that the
 * subclass fills from the root slot, and an ImageView. The static bind and inflate methods without
 * a component pass DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads
 * give R.layout.fragment_qrcode to ViewDataBinding and cast the returned binding. The concrete
 * subclass finds the views, and the protected constructor only stores them, so each field is set
 * once.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;

public abstract class FragmentQrcodeBinding extends ViewDataBinding {

    /******** Binding Fields ********/
    @NonNull

    public final android.widget.TextView error;
    @NonNull

    public final android.widget.RelativeLayout qrContainer;
    @NonNull

    public final android.widget.ImageView qrcode;

    /**
     * qrContainer is the layout root, which the subclass passes from slot 0.
     */
    protected FragmentQrcodeBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView error,
            @NonNull android.widget.RelativeLayout qrContainer, @NonNull android.widget.ImageView qrcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
        this.qrContainer = qrContainer;
        this.qrcode = qrcode;
    }
    public static eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding bind(@NonNull View view) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding bind(@NonNull View view, Object bindingComponent) {
        return (eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_qrcode);
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qrcode, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the view comes back detached, and its root layout_ attributes have no
     * parent to apply to.
     */
    public static eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // null and false stand for the parent and the attach flag.
        return (eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qrcode, null, false, bindingComponent);
    }
}
