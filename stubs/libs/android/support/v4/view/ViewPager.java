// Stand-in for the support library's ViewPager (support-core-ui), which the served
// material-calendarview 1.4.3 is built against (its BetterViewPager and CalendarPager extend it).
// The app uses AndroidX, whose ViewPager is the same widget: this one is AndroidX's, taking the
// support-library types in the members the calendar calls.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Every member only forwards to AndroidX's ViewPager, and the nested interfaces add no methods to
 * AndroidX's.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public interface OnPageChangeListener extends androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    }

    public interface PageTransformer extends androidx.viewpager.widget.ViewPager.PageTransformer {
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, transformer);
    }
}
