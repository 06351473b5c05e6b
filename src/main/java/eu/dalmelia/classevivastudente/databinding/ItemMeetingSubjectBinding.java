/*
 * Typed handle for the item_meeting_subject layout, holding the subjectTxt view reference and a
 * Subject slot that a subclass fills through setSubject and getSubject reads. The static factories
 * either inflate R.layout.item_meeting_subject through ViewDataBinding.inflateInternal or bind a
 * view that is already inflated. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

public abstract class ItemMeetingSubjectBinding extends ViewDataBinding {
    @NonNull
    public final TextView subjectTxt;
    /**
     * Stays null until a subclass assigns it; getSubject returns whatever is stored here.
     */
    protected Subject mSubject;

    protected ItemMeetingSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subjectTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subjectTxt = subjectTxt;
    }

    /**
     * Implementations must write the argument to mSubject, because getSubject reads only that
     * field.
     */
    public abstract void setSubject(@Nullable Subject subject);

    @Nullable
    public Subject getSubject() {
        return mSubject;
    }

    @NonNull
    public static ItemMeetingSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeetingSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast relies on R.layout.item_meeting_subject producing a binding of this type.
        return (ItemMeetingSubjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_meeting_subject,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMeetingSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeetingSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached view, which the caller attaches
        // itself.
        return (ItemMeetingSubjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_meeting_subject,
                null, false, bindingComponent);
    }

    public static ItemMeetingSubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMeetingSubjectBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an existing view rather than inflating one; the cast holds only if the view came
        // from item_meeting_subject.
        return (ItemMeetingSubjectBinding)bind(bindingComponent, view, R.layout.item_meeting_subject);
    }
}
