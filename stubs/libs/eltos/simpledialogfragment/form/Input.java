// Stand-in for SimpleDialogFragment's Input (eltos): a text field of a form dialog; its text goes
// into the result under its key.
package eltos.simpledialogfragment.form;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public class Input extends FormElement {

    private int hint;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private int maxLength;
    private EditText editText;

    protected Input(String key) {
        super(key);
    }

    public static Input plain(String key) {
        return new Input(key);
    }

    public static Input email(String key) {
        return new Input(key).inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public static Input phone(String key) {
        return new Input(key).inputType(InputType.TYPE_CLASS_PHONE);
    }

    public Input hint(int hint) {
        this.hint = hint;
        return this;
    }

    public Input inputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    /** The longest text accepted. */
    public Input max(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    @Override
    public View createView(Context context) {
        editText = new EditText(context);
        editText.setInputType(inputType);
        if (hint != 0) editText.setHint(hint);
        else if (label != 0) editText.setHint(label);
        if (maxLength > 0) editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return editText;
    }

    @Override
    public boolean isValid() {
        if (required && editText.getText().toString().trim().isEmpty()) {
            editText.setError(REQUIRED);
            return false;
        }
        return true;
    }

    @Override
    public void putResult(Bundle result) {
        result.putString(key, editText.getText().toString());
    }
}
