// Stand-in for SimpleDialogFragment's SimpleListDialog (eltos): a list dialog of plain text items.
package eltos.simpledialogfragment.list;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SimpleListDialog extends CustomListDialog<SimpleListDialog> {

    public static final String SELECTED_SINGLE_LABEL = "SimpleListDialog.selectedSingleLabel";
    private static final String ITEMS = "SimpleListDialog.items";

    public static SimpleListDialog build() {
        return new SimpleListDialog();
    }

    public SimpleListDialog items(Context context, int[] labels) {
        String[] items = new String[labels.length];
        for (int i = 0; i < labels.length; i++) items[i] = context.getString(labels[i]);
        args().putStringArray(ITEMS, items);
        return this;
    }

    public SimpleListDialog items(Context context, int arrayRes) {
        args().putStringArray(ITEMS, context.getResources().getStringArray(arrayRes));
        return this;
    }

    @Override
    protected AdvancedAdapter onCreateAdapter() {
        AdvancedAdapter<String> adapter = new AdvancedAdapter<String>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position));
                return super.getView(position, view, parent);
            }
        };
        String[] items = args().getStringArray(ITEMS);
        adapter.setData(items != null ? items : new String[0]);
        return adapter;
    }

    @Override
    protected Bundle resultExtras(int which) {
        Bundle extras = super.resultExtras(which);
        if (extras != null && which == DialogInterface.BUTTON_POSITIVE) {
            int position = extras.getInt(SELECTED_SINGLE_POSITION);
            extras.putString(SELECTED_SINGLE_LABEL, (String) adapter().getItem(position));
        }
        return extras;
    }
}
