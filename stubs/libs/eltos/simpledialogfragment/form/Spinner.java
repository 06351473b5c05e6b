// Stand-in for SimpleDialogFragment's Spinner form element (eltos): a drop-down field of a form
// dialog; the picked position goes into the result under its key.
package eltos.simpledialogfragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Spinner extends FormElement {

    private String[] items = new String[0];
    private int preset;
    private android.widget.Spinner spinner;

    protected Spinner(String key) {
        super(key);
    }

    public static Spinner plain(String key) {
        return new Spinner(key);
    }

    public Spinner items(String[] items) {
        this.items = items;
        return this;
    }

    /** The position picked at first. */
    public Spinner preset(int position) {
        this.preset = position;
        return this;
    }

    @Override
    public View createView(Context context) {
        spinner = new android.widget.Spinner(context, android.widget.Spinner.MODE_DROPDOWN);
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
