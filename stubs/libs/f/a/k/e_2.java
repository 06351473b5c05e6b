// Stand-in for SimpleDialogFragment's Input (eltos), minified name f.a.k.e_2: a text field of a
// form dialog; its text goes into the result under its key.
package f.a.k;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public class e_2 extends a {

    private int hint;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private int maxLength;
    private EditText editText;

    protected e_2(String key) {
        super(key);
    }

    /** email(key) */
    public static e_2 a(String key) {
        return new e_2(key).c(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    /** phone(key) */
    public static e_2 b(String key) {
        return new e_2(key).c(InputType.TYPE_CLASS_PHONE);
    }

    /** hint(int) */
    public e_2 b(int hint) {
        this.hint = hint;
        return this;
    }

    /** inputType(int) */
    public e_2 c(int inputType) {
        this.inputType = inputType;
        return this;
    }

    /** max(int): the longest text accepted. */
    public e_2 d(int maxLength) {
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
