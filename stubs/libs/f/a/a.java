// Stand-in for SimpleDialogFragment's CustomViewDialog (eltos), minified name f.a.a: a SimpleDialog
// whose content is the view the subclass builds.
package f.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import eltos.simpledialogfragment.SimpleDialog;

public abstract class a<This extends a<This>> extends SimpleDialog<This> {

    private boolean positiveEnabled = true;
    private Button positiveButton;

    /** onCreateContentView */
    protected abstract View p(Bundle savedInstanceState);

    /** inflate(layout) */
    protected final View i(int layout) {
        return LayoutInflater.from(requireContext()).inflate(layout, null, false);
    }

    /** setPositiveButtonEnabled */
    protected final void o(boolean enabled) {
        positiveEnabled = enabled;
        if (positiveButton != null) positiveButton.setEnabled(enabled);
    }

    @Override
    protected View createContentView(Bundle savedInstanceState) {
        return p(savedInstanceState);
    }

    @Override
    protected void onDialogShown(Button positive) {
        positiveButton = positive;
        if (positive != null) positive.setEnabled(positiveEnabled);
    }
}
