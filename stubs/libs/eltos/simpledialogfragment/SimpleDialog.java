// Stand-in for SimpleDialogFragment's SimpleDialog (eltos) under its real name: the real-name
// builder methods over the one implementation in f.a.j_2, so either name works wherever a dialog
// is expected.
package eltos.simpledialogfragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import f.a.j_2;

public class SimpleDialog<This extends SimpleDialog<This>> extends j_2<This> {

    public static SimpleDialog build() {
        return new SimpleDialog();
    }

    public This title(int title) {
        return text(TITLE, title);
    }

    public This title(String title) {
        return text(TITLE, title);
    }

    public This msg(int message) {
        return text(MESSAGE, message);
    }

    public This msg(String message) {
        return text(MESSAGE, message);
    }

    public This pos(int positive) {
        return text(POSITIVE, positive);
    }

    public This neg(int negative) {
        return text(NEGATIVE, negative);
    }

    public This cancelable(boolean cancelable) {
        return n(cancelable);
    }

    public void show(FragmentActivity activity) {
        a(activity);
    }

    public void show(FragmentActivity activity, String tag) {
        a(activity, tag);
    }

    /** The result listener under its real name; it also answers the minified one. */
    public interface OnDialogResultListener extends j_2.b {
        boolean onResult(String dialogTag, int which, Bundle extras);

        @Override
        default boolean a(String dialogTag, int which, Bundle extras) {
            return onResult(dialogTag, which, extras);
        }
    }
}
