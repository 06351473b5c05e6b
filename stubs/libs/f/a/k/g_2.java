// Stand-in for SimpleDialogFragment's SimpleFormDialog (eltos), minified name f.a.k.g_2: the
// minified name over the one implementation, eltos.simpledialogfragment.form.SimpleFormDialog.
package f.a.k;

import eltos.simpledialogfragment.form.SimpleFormDialog;

public class g_2 extends SimpleFormDialog {

    /** build() */
    public static g_2 t0() {
        return new g_2();
    }
}
