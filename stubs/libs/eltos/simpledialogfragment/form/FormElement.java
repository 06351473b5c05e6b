// Stand-in for SimpleDialogFragment's FormElement (eltos): one field of a form dialog, with its
// label, whether it is required, its view and its value in the result.
package eltos.simpledialogfragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class FormElement {

    /** Shown when a required field is left empty. */
    protected static final String REQUIRED = "Campo obbligatorio";

    protected final String key;
    protected int label;
    protected boolean required;

    protected FormElement(String key) {
        this.key = key;
    }

    public FormElement label(int label) {
        this.label = label;
        return this;
    }

    public FormElement required() {
        this.required = true;
        return this;
    }

    /** The field's input view. */
    public abstract View createView(Context context);

    /** Whether the entered value is acceptable; otherwise the view shows why. */
    public abstract boolean isValid();

    /** Puts the entered value into the result under the field's key. */
    public abstract void putResult(Bundle result);
}
