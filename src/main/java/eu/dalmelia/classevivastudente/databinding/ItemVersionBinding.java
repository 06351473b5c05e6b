/*
 * Abstract binding type for the version item layout, with static factories that either inflate
 * that layout or bind a view already inflated from it. The three overloads without a component
 * supply the default binding component and delegate to the deprecated overloads that take one.
 * Those overloads pass the layout id to the base-class inflate and bind helpers and cast the
 * result. It declares no view fields and no variables.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVersionBinding extends ViewDataBinding {

    @NonNull
    public static ItemVersionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Goes through the component-taking overload with the default component; attachToRoot
        // decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVersionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVersionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVersionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_version and creates its binding in one step.
        return (ItemVersionBinding)ViewDataBinding.<ItemVersionBinding>inflateInternal(inflater, eu.dalmelia.classevivastudente.R.layout.item_version, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemVersionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new view is returned unattached and without parent layout
        // params.
        return (ItemVersionBinding)ViewDataBinding.<ItemVersionBinding>inflateInternal(inflater, eu.dalmelia.classevivastudente.R.layout.item_version, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemVersionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view instead of inflating a new one.
        return (ItemVersionBinding)bind(component, view, eu.dalmelia.classevivastudente.R.layout.item_version);
    }

    protected ItemVersionBinding(@Nullable Object bindingComponent, @NonNull View root, int localeFieldCount) {
        // The count is forwarded as the number of observable fields the base class tracks; the
        // implementation passes 0.
        super(bindingComponent, root, localeFieldCount);
    }
}
