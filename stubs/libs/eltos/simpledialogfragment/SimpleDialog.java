// Stand-in for SimpleDialogFragment's SimpleDialog (eltos): a real DialogFragment showing title,
// message and buttons; a button press delivers onResult(tag, which, extras) to the host listener.
// The list, form and custom-view dialogs extend it.
package eltos.simpledialogfragment;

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

public class SimpleDialog<This extends SimpleDialog<This>> extends DialogFragment {

    protected static final String TITLE = "SimpleDialog.title";
    protected static final String MESSAGE = "SimpleDialog.message";
    protected static final String POSITIVE = "SimpleDialog.positive";
    protected static final String NEGATIVE = "SimpleDialog.negative";
    protected static final String NEUTRAL = "SimpleDialog.neutral";
    private static final String CANCELABLE = "SimpleDialog.cancelable";
    private static final String EXTRAS = "SimpleDialog.extras";

    /** The positive button is OK unless it is set otherwise or removed with a null text. */
    public SimpleDialog() {
        pos(android.R.string.ok);
    }

    public static SimpleDialog build() {
        return new SimpleDialog();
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

    /** A null text removes the positive button. */
    public This pos(String positive) {
        return text(POSITIVE, positive);
    }

    public This neg(int negative) {
        return text(NEGATIVE, negative);
    }

    public This neut(int neutral) {
        return text(NEUTRAL, neutral);
    }

    public This cancelable(boolean cancelable) {
        args().putBoolean(CANCELABLE, cancelable);
        return self();
    }

    /** Extras handed back with the result. */
    public This extra(Bundle extras) {
        args().putBundle(EXTRAS, extras);
        return self();
    }

    public void show(FragmentActivity activity) {
        show(activity, null);
    }

    public void show(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    /** The fragment receives the result. */
    public void show(Fragment fragment) {
        show(fragment, null);
    }

    /** The fragment receives the result. */
    public void show(Fragment fragment, String tag) {
        setTargetFragment(fragment, -1);
        show(fragment.requireFragmentManager(), tag);
    }

    /**
     * Adds the stored extras to the given ones and offers them to the target fragment, the parent
     * fragment and the activity in turn, until one that implements the listener handles them.
     */
    protected boolean callResultListener(int which, Bundle extras) {
        Bundle result = new Bundle();
        if (extras != null) result.putAll(extras);
        Bundle stored = args().getBundle(EXTRAS);
        if (stored != null) result.putAll(stored);

        Object[] hosts = {getTargetFragment(), getParentFragment(), getActivity()};
        for (Object host : hosts) {
            if (host instanceof OnDialogResultListener
                    && ((OnDialogResultListener) host).onResult(getTag(), which, result)) return true;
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
        callResultListener(which, extras);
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
        callResultListener(OnDialogResultListener.CANCELED, null);
    }

    public interface OnDialogResultListener {
        /** Result code when the dialog is cancelled (back or outside touch). */
        int CANCELED = 0;

        /** True when handled. */
        boolean onResult(String dialogTag, int which, Bundle extras);
    }
}
