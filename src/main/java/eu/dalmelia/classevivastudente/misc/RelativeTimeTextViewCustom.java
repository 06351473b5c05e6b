/*
 * Relative time label that shows the app's own just-now text when the reference time equals the
 * current time exactly, and the library's wording otherwise.
 */
package eu.dalmelia.classevivastudente.misc;

import android.content.Context;
import android.util.AttributeSet;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import eu.dalmelia.classevivastudente.R;

public class RelativeTimeTextViewCustom extends RelativeTimeTextView{
    /**
     * The constructors only forward to the base view so it can be inflated from layouts.
     */
    public RelativeTimeTextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeTimeTextViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CharSequence getRelativeTimeDisplayString(long timeSpan, long now) {
        if (timeSpan == now) {
            return getResources().getString(R.string.just_now);
        }

        return super.getRelativeTimeDisplayString(timeSpan, now);
    }
}
