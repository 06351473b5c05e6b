/*
 * Inflates each subclass's layout through data binding, taking the layout id from getCount, and
 * forwards permission results unchanged to o.a.a.a.a.
 */
package eu.dalmelia.classevivastudente.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.CountProvider;

public abstract class BaseBindingActivity<T extends ViewDataBinding>
        extends AppCompatActivity implements CountProvider {
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before touching binding, which stays null until this
        // line runs.
        binding = DataBindingUtil.setContentView(this, getCount());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] granResults) {
        o.a.a.a.a(requestCode, permissions, granResults);
    }
}
