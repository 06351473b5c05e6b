/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter under the name part of the
 * code uses: c_2.a(view, text) = setText(view, text).
 */
package androidx.databinding.n;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class c_2 extends TextViewBindingAdapter {
    public static void a(TextView view, CharSequence text) {
        setText(view, text);
    }
}
