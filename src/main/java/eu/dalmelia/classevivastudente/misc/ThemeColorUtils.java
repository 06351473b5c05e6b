/*
 * Returns the resource id that the theme's colorPrimary attribute resolves to, following
 * references, rather than the color value itself.
 */
package eu.dalmelia.classevivastudente.misc;

import android.content.res.Resources;
import android.util.TypedValue;

import eu.dalmelia.classevivastudente.R;

public class ThemeColorUtils {
    public static int getPrimaryColorRes(Resources.Theme theme) {
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.resourceId;
    }
}
