// Stand-in for SimpleDialogFragment's Spinner form element (eltos), minified name f.a.k.h_2: a
// drop-down field of a form dialog; the picked position goes into the result under its key.
package f.a.k;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class h_2 extends a {

    private String[] items = new String[0];
    private int preset;
    private Spinner spinner;

    protected h_2(String key) {
        super(key);
    }

    /** plain(key) */
    public static h_2 a(String key) {
        return new h_2(key);
    }

    /** items(String[]) */
    public h_2 a(String[] items) {
        this.items = items;
        return this;
    }

    /** preset(position) */
    public h_2 b(int position) {
        this.preset = position;
        return this;
    }

    @Override
    public View createView(Context context) {
        spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (preset >= 0 && preset < items.length) spinner.setSelection(preset);
        if (label == 0) return spinner;

        LinearLayout field = new LinearLayout(context);
        field.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(label);
        field.addView(title);
        field.addView(spinner);
        return field;
    }

    @Override
    public boolean isValid() {
        return !required || spinner.getSelectedItemPosition() >= 0;
    }

    @Override
    public void putResult(Bundle result) {
        result.putInt(key, spinner.getSelectedItemPosition());
    }
}
