/*
 * Declares the views and the bound number for the item_meeting_header row, together with static
 * inflate and bind entry points. The subclass constructor hands in the container, the number text
 * and the label after mapping the layout. mNumber keeps the value that setNumber receives, for the
 * binding pass to read. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated variants with R.layout.item_meeting_header.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

public abstract class ItemMeetingHeaderBinding extends ViewDataBinding {
    public final android.widget.FrameLayout numberContainer;
    public final android.widget.TextView numberTxt;
    public final android.widget.TextView text;
    /**
     * Boxed, so it may be null; the binding pass shows null as 0.
     */
    protected Integer mNumber;

    protected ItemMeetingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout numberContainer
        , android.widget.TextView numberTxt
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberContainer = numberContainer;
        this.numberTxt = numberTxt;
        this.text = text;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setNumber(Integer Number);

    public Integer getNumber() {
        return mNumber;
    }

    public static ItemMeetingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMeetingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemMeetingHeaderBinding>inflateInternal(inflater, R.layout.item_meeting_header, root, attachToRoot, component);
    }
    public static ItemMeetingHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMeetingHeaderBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching the row.
        return ViewDataBinding.<ItemMeetingHeaderBinding>inflateInternal(inflater, R.layout.item_meeting_header, null, false, component);
    }
    public static ItemMeetingHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMeetingHeaderBinding bind(View view, Object component) {
        // The cast assumes view is the root of an item_meeting_header layout.
        return (ItemMeetingHeaderBinding)bind(component, view, R.layout.item_meeting_header);
    }
}
