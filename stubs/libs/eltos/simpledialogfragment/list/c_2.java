// Stand-in for SimpleDialogFragment's SimpleListDialog (eltos) under its minified name list.c_2,
// still called by HomeworkDetailActivity: a thin alias of
// eltos.simpledialogfragment.list.SimpleListDialog.
package eltos.simpledialogfragment.list;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class c_2 extends SimpleListDialog {

    /** build() */
    public static c_2 t0() {
        return new c_2();
    }

    /** items(context, arrayResource) */
    public c_2 a(Context context, int arrayRes) {
        items(context, arrayRes);
        return this;
    }

    /** choiceMode */
    public c_2 k(int choiceMode) {
        choiceMode(choiceMode);
        return this;
    }

    /** show(FragmentActivity, tag) */
    public void a(FragmentActivity activity, String tag) {
        show(activity, tag);
    }
}
