// Stand-in for SimpleDialogFragment's CustomListDialog (eltos): a dialog showing the rows of the
// subclass's adapter as a list or grid; with the direct single choice a tap closes it and
// delivers the picked position.
package eltos.simpledialogfragment.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import eltos.simpledialogfragment.CustomViewDialog;

public abstract class CustomListDialog<This extends CustomListDialog<This>> extends CustomViewDialog<This> {

    public static final int SINGLE_CHOICE_DIRECT = 11;
    public static final String SELECTED_SINGLE_POSITION = "CustomListDialogselectedSinglePos";
    public static final String SELECTED_SINGLE_ID = "CustomListDialogselectedSingleId";

    private static final String CHOICE_MODE = "CustomListDialog.choiceMode";
    private static final String DIVIDER = "CustomListDialog.divider";
    private static final String GRID = "CustomListDialog.grid";
    private static final String COLUMNS = "CustomListDialog.columns";

    private AdvancedAdapter adapter;
    private int selected = -1;

    protected abstract AdvancedAdapter onCreateAdapter();

    public This choiceMode(int choiceMode) {
        args().putInt(CHOICE_MODE, choiceMode);
        return self();
    }

    public This divider(boolean divider) {
        args().putBoolean(DIVIDER, divider);
        return self();
    }

    /** No filter box is shown here. */
    public This filterable(boolean filterable) {
        return self();
    }

    public This grid() {
        args().putBoolean(GRID, true);
        return self();
    }

    public This gridNumColumn(int columns) {
        args().putInt(COLUMNS, columns);
        return self();
    }

    protected final AdvancedAdapter adapter() {
        return adapter;
    }

    @Override
    protected View onCreateContentView(Bundle savedInstanceState) {
        adapter = onCreateAdapter();
        AbsListView list;
        if (args().getBoolean(GRID)) {
            GridView grid = new GridView(requireContext());
            grid.setNumColumns(args().getInt(COLUMNS, GridView.AUTO_FIT));
            list = grid;
        } else {
            ListView listView = new ListView(requireContext());
            if (!args().getBoolean(DIVIDER, true)) listView.setDivider(null);
            list = listView;
        }
        list.setAdapter(adapter);

        if (args().getInt(CHOICE_MODE) == SINGLE_CHOICE_DIRECT) {
            pos((String) null);
            list.setOnItemClickListener((parent, view, position, id) -> {
                selected = position;
                deliver(DialogInterface.BUTTON_POSITIVE);
            });
        }
        return list;
    }

    @Override
    protected Bundle resultExtras(int which) {
        if (which != DialogInterface.BUTTON_POSITIVE || selected < 0) return null;
        Bundle extras = new Bundle();
        extras.putInt(SELECTED_SINGLE_POSITION, selected);
        extras.putLong(SELECTED_SINGLE_ID, adapter.getItemId(selected));
        return extras;
    }
}
