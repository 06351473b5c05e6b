// Stand-in for the support library's PagerAdapter, base of material-calendarview 1.4.3's
// CalendarPagerAdapter: AndroidX's PagerAdapter under the support-library name.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
