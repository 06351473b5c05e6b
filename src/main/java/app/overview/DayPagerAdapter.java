/*
 * Maps pager positions to consecutive days, one page per day, from the week start WeekBounds gives
 * for minDate through the week end it gives for maxDate. Position p is startDate plus p days, and
 * daysFrom, daysToToday and dateAt convert between dates and positions with that same offset.
 */
package app.overview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.WeekBounds;

import app.jalvefen.JalvefenFragment;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class DayPagerAdapter extends FragmentStatePagerAdapter {

	private final DateTime startDate;
	private final int      dayCount;
	private FragmentManager    fragmentManager;

	public DayPagerAdapter(
			FragmentManager fm,
			Date minDate,
			Date maxDate)
	{
		super(fm);

		this.fragmentManager = fm;

		startDate = WeekBounds.mondayOf(minDate);

		DateTime endDate = WeekBounds.sundayOf(maxDate);
		Days diff = Days.daysBetween(startDate, endDate);
		// The count is inclusive: a start and end six days apart give daysBetween 6 and a pager of
		// 7 pages.
		dayCount = diff.getDays() + 1;
	}

	private String formatDate(Date date) {
		return DateUtils2.format(date, "yyyyMMdd");
	}

	public int daysFrom(Date d) {
		DateTime date = new DateTime(d);
		Days diff = Days.daysBetween(startDate, date);
		return (diff.getDays());
	}

	@Override
	public Fragment getItem(int position) {
		Date     date = startDate.plusDays(position).toDate();
		String   key  = formatDate(date);
		// A fragment already registered under the day's yyyyMMdd tag is reused instead of a new
		// one being created.
		Fragment f    = fragmentManager.findFragmentByTag(key);

		return f != null ? f : JalvefenFragment.newInstance(date);
	}

	public int daysToToday() {
		DateTime  date = new DateTime();
		Days diff = Days.daysBetween(startDate, date);
		return (diff.getDays());
	}

	@Override
	public int getCount() {
		return dayCount;
	}

	public Date dateAt(int position) {
		return startDate.plusDays(position).toDate();
	}

}
