// Stand-in for SimpleDialogFragment's CustomListDialog (eltos) under its minified name list.b,
// still called by AttachmentListDialog and ColorPickerDialog: a thin alias of
// eltos.simpledialogfragment.list.CustomListDialog.
package eltos.simpledialogfragment.list;

import android.view.View;
import android.view.ViewGroup;

public abstract class b<This extends b<This>> extends CustomListDialog<This> {

    /** onCreateAdapter */
    protected abstract a y0();

    @Override
    protected AdvancedAdapter onCreateAdapter() {
        return y0();
    }

    /** inflate(layout, parent, attachToRoot) */
    protected final View a(int layout, ViewGroup parent, boolean attachToRoot) {
        return inflate(layout, parent, attachToRoot);
    }
}
