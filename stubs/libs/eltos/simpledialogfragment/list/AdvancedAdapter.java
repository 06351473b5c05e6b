// Stand-in for SimpleDialogFragment's AdvancedAdapter (eltos): the adapter behind a list dialog,
// holding the items the subclass sets.
package eltos.simpledialogfragment.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdvancedAdapter<T> extends BaseAdapter {

    private final List<T> data = new ArrayList<>();

    public void setData(T[] items) {
        data.clear();
        data.addAll(Arrays.asList(items));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Subclasses fill the row and call this last; the row is returned as it is. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
