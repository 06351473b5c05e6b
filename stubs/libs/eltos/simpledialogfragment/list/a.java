// Stand-in for SimpleDialogFragment's AdvancedAdapter (eltos) under its minified name list.a,
// still called by AttachmentListDialog and ColorPickerDialog: a thin alias of
// eltos.simpledialogfragment.list.AdvancedAdapter.
package eltos.simpledialogfragment.list;

public class a<T> extends AdvancedAdapter<T> {

    /** setData */
    public void a(T[] items) {
        setData(items);
    }
}
