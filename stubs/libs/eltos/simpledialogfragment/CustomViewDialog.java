// Stand-in for SimpleDialogFragment's CustomViewDialog (eltos): a SimpleDialog whose content is
// the view the subclass builds.
package eltos.simpledialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public abstract class CustomViewDialog<This extends CustomViewDialog<This>> extends SimpleDialog<This> {

    private boolean positiveEnabled = true;
    private Button positiveButton;

    protected abstract View onCreateContentView(Bundle savedInstanceState);

    protected final View inflate(int layout) {
        return LayoutInflater.from(requireContext()).inflate(layout, null, false);
    }

    protected final View inflate(int layout, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(requireContext()).inflate(layout, parent, attachToRoot);
    }

    protected final void setPositiveButtonEnabled(boolean enabled) {
        positiveEnabled = enabled;
        if (positiveButton != null) positiveButton.setEnabled(enabled);
    }

    @Override
    protected View createContentView(Bundle savedInstanceState) {
        return onCreateContentView(savedInstanceState);
    }

    @Override
    protected void onDialogShown(Button positive) {
        positiveButton = positive;
        if (positive != null) positive.setEnabled(positiveEnabled);
    }
}
