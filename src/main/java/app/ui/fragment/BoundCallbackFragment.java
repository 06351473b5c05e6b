/*
 * Collects optional host callbacks when the fragment attaches. The context is cast to each
 * interface in turn, and a ClassCastException is swallowed, so a field stays unset when the host
 * does not implement that interface. Subclasses that use these fields depend on the host activity
 * implementing the matching interfaces.
 */
package app.ui.fragment;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.ActionBarHost;
import app.ui.callbacks.TabLayoutProvider;
import app.ui.callbacks.ToolbarProvider;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;

import login.request.LoginManager;

@SuppressWarnings("EmptyCatchBlock")
public abstract class BoundCallbackFragment<T extends ViewDataBinding> extends BindingFragment<T>
{
    /**
     * A failed cast leaves a field unchanged, so it is null on the first attach and keeps any
     * earlier value on a later attach.
     */
    protected LoginManager.OnUnprocessableListener activityListener;
    protected ConditionalRequest.Placeholder schoolListener;
    protected TabLayoutProvider tabListener;
    protected ToolbarProvider navListener;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            activityListener = (LoginManager.OnUnprocessableListener) context;
        }
        catch (ClassCastException e)
        {
        }
        try
        {
            schoolListener = (ConditionalRequest.Placeholder) context;
        }
        catch (ClassCastException e)
        {
        }
        try
        {
            ActionBarHost host = (ActionBarHost) getActivity();
        }
        catch (ClassCastException e)
        {
        }
        try
        {
            tabListener = (TabLayoutProvider) context;
        }
        catch (ClassCastException e)
        {
        }
        try
        {
            navListener = (ToolbarProvider) context;
        }
        catch (ClassCastException e)
        {
        }
    }
}
