// Stand-in for SimpleDialogFragment's FormElement (eltos), minified name f.a.k.a: one field of a
// form dialog, with its label, whether it is required, its view and its value in the result.
package f.a.k;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class a {

    /** Shown when a required field is left empty. */
    protected static final String REQUIRED = "Campo obbligatorio";

    protected final String key;
    protected int label;
    protected boolean required;

    protected a(String key) {
        this.key = key;
    }

    /** label(int) */
    public a a(int label) {
        this.label = label;
        return this;
    }

    /** required() */
    public a b() {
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
