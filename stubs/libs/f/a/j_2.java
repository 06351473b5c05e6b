// Stand-in for SimpleDialogFragment's SimpleDialog (eltos), under the minified name the app calls
// (f.a.j_2). This is the one implementation: eltos.simpledialogfragment.SimpleDialog and the list,
// form and custom-view dialogs extend it. A real DialogFragment showing title, message and buttons;
// a button press delivers onResult(tag, which, extras) to the host listener.
package f.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class j_2<This extends j_2<This>> extends DialogFragment {

    /** Result code when the dialog is cancelled (back or outside touch). */
    public static final int CANCELED = 0;

    protected static final String TITLE = "SimpleDialog.title";
    protected static final String MESSAGE = "SimpleDialog.message";
    protected static final String POSITIVE = "SimpleDialog.positive";
    protected static final String NEGATIVE = "SimpleDialog.negative";
    protected static final String NEUTRAL = "SimpleDialog.neutral";
    private static final String CANCELABLE = "SimpleDialog.cancelable";
    private static final String EXTRAS = "SimpleDialog.extras";

    /** The positive button is OK unless it is set otherwise or removed with a null text. */
    public j_2() {
        g(android.R.string.ok);
    }

    /** build() */
    public static j_2 t0() {
        return new j_2();
    }

    @SuppressWarnings("unchecked")
    protected final This self() {
        return (This) this;
    }

    protected final Bundle args() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    protected final This text(String key, String text) {
        args().remove(key + ".res");
        args().putString(key, text);
        return self();
    }

    protected final This text(String key, int res) {
        args().remove(key);
        args().putInt(key + ".res", res);
        return self();
    }

    /** The text stored under key, or null when it was never set or set to null. */
    protected final CharSequence text(String key) {
        Bundle args = args();
        if (args.containsKey(key + ".res")) return getString(args.getInt(key + ".res"));
        return args.getString(key);
    }

    /** title(int) */
    public This h(int title) {
        return text(TITLE, title);
    }

    /** msg(int) */
    public This d(int message) {
        return text(MESSAGE, message);
    }

    /** msg(String) */
    public This c(String message) {
        return text(MESSAGE, message);
    }

    /** pos(int) */
    public This g(int positive) {
        return text(POSITIVE, positive);
    }

    /** pos(String): null removes the positive button. */
    public This d(String positive) {
        return text(POSITIVE, positive);
    }

    /** neg(int) */
    public This e(int negative) {
        return text(NEGATIVE, negative);
    }

    /** neut(int) */
    public This f(int neutral) {
        return text(NEUTRAL, neutral);
    }

    /** cancelable(boolean) */
    public This n(boolean cancelable) {
        args().putBoolean(CANCELABLE, cancelable);
        return self();
    }

    /** extra(Bundle): handed back with the result. */
    public This o(Bundle extras) {
        args().putBundle(EXTRAS, extras);
        return self();
    }

    /** show(FragmentActivity) */
    public void a(FragmentActivity activity) {
        a(activity, null);
    }

    /** show(FragmentActivity, tag) */
    public void a(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    /** show(Fragment): the fragment receives the result. */
    public void b(Fragment fragment) {
        a(fragment, null);
    }

    /** show(Fragment, tag): the fragment receives the result. */
    public void a(Fragment fragment, String tag) {
        setTargetFragment(fragment, -1);
        show(fragment.requireFragmentManager(), tag);
    }

    /**
     * callResultListener: adds the stored extras to the given ones and offers them to the target
     * fragment, the parent fragment and the activity in turn, until one that implements the
     * listener handles them.
     */
    protected boolean a(int which, Bundle extras) {
        Bundle result = new Bundle();
        if (extras != null) result.putAll(extras);
        Bundle stored = args().getBundle(EXTRAS);
        if (stored != null) result.putAll(stored);

        Object[] hosts = {getTargetFragment(), getParentFragment(), getActivity()};
        for (Object host : hosts) {
            if (host instanceof b && ((b) host).a(getTag(), which, result)) return true;
        }
        return false;
    }

    /** The view shown under the message, or null for a plain message dialog. */
    protected View createContentView(Bundle savedInstanceState) {
        return null;
    }

    /** Extras a subclass adds to the result of the given button. */
    protected Bundle resultExtras(int which) {
        return null;
    }

    /** Whether the given button may close the dialog; a form checks its fields here. */
    protected boolean acceptButton(int which) {
        return true;
    }

    /** Called once the dialog window is shown, with its positive button (null if none). */
    protected void onDialogShown(Button positive) {
    }

    /** Closes the dialog and delivers the result of the given button. */
    protected final void deliver(int which) {
        Bundle extras = resultExtras(which);
        dismiss();
        a(which, extras);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(args().getBoolean(CANCELABLE, true));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(text(TITLE));
        builder.setMessage(text(MESSAGE));
        View content = createContentView(savedInstanceState);
        if (content != null) builder.setView(content);
        if (text(POSITIVE) != null) builder.setPositiveButton(text(POSITIVE), null);
        if (text(NEGATIVE) != null) builder.setNegativeButton(text(NEGATIVE), null);
        if (text(NEUTRAL) != null) builder.setNeutralButton(text(NEUTRAL), null);

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> {
            int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL};
            for (int which : buttons) {
                Button button = dialog.getButton(which);
                if (button != null) button.setOnClickListener(v -> {
                    if (acceptButton(which)) deliver(which);
                });
            }
            onDialogShown(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        });
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        a(CANCELED, null);
    }

    /** OnDialogResultListener */
    public interface b {
        /** onResult(dialogTag, which, extras): true when handled. */
        boolean a(String dialogTag, int which, Bundle extras);
    }
}
