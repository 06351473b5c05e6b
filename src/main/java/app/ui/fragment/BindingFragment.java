/*
 * Base fragment that inflates the data-binding layout whose resource ID subclasses return from
 * getCount(), stores the binding, and then calls setupContent before returning the root view.
 * onCreateView is final, so subclasses prepare views only in setupContent, where binding is
 * already set.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.callbacks.CountProvider;

public abstract class BindingFragment<T extends androidx.databinding.ViewDataBinding> extends Fragment implements CountProvider
{
    protected T binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, getCount(), container, false);
        setupContent(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        o.a.a.a.a(requestCode, permissions, grantResults);
    }

    protected abstract void setupContent(@Nullable Bundle savedInstanceState);
}
