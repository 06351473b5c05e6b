/*
 * Shows colors for picking in a list dialog. setColors stores them as an integer list in the
 * fragment arguments, and onCreateAdapter rebuilds an adapter from them whose rows tint an image
 * with each color. setColors must be called before the adapter is created.
 */
package eu.dalmelia.classevivastudente.misc.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import eltos.simpledialogfragment.list.AdvancedAdapter;
import eltos.simpledialogfragment.list.CustomListDialog;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemColorDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialog extends CustomListDialog<ColorPickerDialog> {

    public ColorPickerDialog setColors(List<Integer> colors) {
        Bundle args = getArguments();
        if (args == null) args = new Bundle();
        // Requires an ArrayList; any other List type makes this cast throw.
        args.putIntegerArrayList("COLORS", (ArrayList<Integer>) colors);
        setArguments(args);

        return this;
    }

    @Override
    protected AdvancedAdapter onCreateAdapter() {
        ColorAdapter adapter = new ColorAdapter(getArguments().getIntegerArrayList("COLORS"));
        return adapter;
    }

    class ColorAdapter extends AdvancedAdapter<Integer> {

        ColorAdapter(List<Integer> data) {
            // A null entry would fail later, when getView unboxes it to int.
            setData(data.toArray(new Integer[0]));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //Get data item
            int color = getItem(position);

            //Inflate layout
            View view = convertView;
            // A recycled row is reused as is, so the layout is inflated only for new rows.
            if (view == null) {
                view = ColorPickerDialog.this.inflate(R.layout.item_color_dialog, parent, false);
            }

            //Get views into layout using binding
            ItemColorDialogBinding binding = DataBindingUtil.bind(view);

            //Populate layout using data item
            binding.color.setColorFilter(color);

            //Call super method
            super.getView(position, view, parent);
            return view;
        }
    }

    public static ColorPickerDialog newInstance() {
        ColorPickerDialog f = new ColorPickerDialog();

        return f;
    }
}
