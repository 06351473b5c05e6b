/*
 * Maps pager positions to weeks, position p being startDate plus p weeks, and gives each page a
 * WeekFragment. instantiateItem and destroyItem keep titles in step with the pages currently
 * alive, so updateDate can push a selected date to every live fragment through the
 * FragmentManager. The date-click listener from setListener is applied both when getItem supplies
 * a page and when one is instantiated, so it reaches pages that are created or reattached after it
 * is set.
 */
package app.overview;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.WeekBounds;
import eu.dalmelia.classevivastudente.views.WeekCalendarView;

import app.jalvefen.WeekFragment;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Weeks;

public class WeekPagerAdapter extends FragmentPagerAdapter {

	private final DateTime startDate;
	private final int      weekCount;
	// fragment tags by page position
	private SparseArray<String> titles;
	private FragmentManager     fragmentManager;
	private WeekCalendarView.OnDateClickListener listener;

	public WeekPagerAdapter(
			FragmentManager fm,
			Date minDate,
			Date maxDate)
	{
		// behavior 1: only the current fragment is resumed
		super(fm, 1);

		this.fragmentManager = fm;
		this.titles = new SparseArray<>();

		startDate = WeekBounds.mondayOf(minDate);

		DateTime endDate = WeekBounds.sundayOf(maxDate);
		Weeks diff = Weeks.weeksBetween(startDate, endDate);
		// Whole weeks plus one: a start and end in the same week are six days apart, giving 0
		// weeks and 1 page; two weeks span 13 days, giving 1 week and 2 pages.
		weekCount = diff.getWeeks() + 1;
	}

	private String formatDate(Date date) {
		return DateUtils2.format(date, "yyyyMMdd");
	}

	public int weeksFrom(Date d) {
		DateTime date = new DateTime(d);
		// Only whole weeks count, so every date within the same seven-day span from startDate
		// yields the same position.
		Weeks    diff = Weeks.weeksBetween(startDate, date);
		return (diff.getWeeks());
	}

	public void updateDate(Date date) {
		for (int i = 0; i < this.titles.size(); i++) {
			String   tag  = this.titles.get(this.titles.keyAt(i));
			WeekFragment f = (WeekFragment) fragmentManager.findFragmentByTag(tag);
			f.setSelectedDate(date);
		}
	}

	@Override
	public Fragment getItem(int position) {
		Date     date = startDate.plusWeeks(position).toDate();
		String   key  = formatDate(date);
		WeekFragment f    = (WeekFragment) fragmentManager.findFragmentByTag(key);

		f = f != null ? f : WeekFragment.newInstance(date);
		f.setDateClickListener(listener);

		return f;
	}

	public int weeksToToday() {
		DateTime  date = new DateTime();
		Weeks weeks = Weeks.weeksBetween(startDate, date);
		return (weeks.getWeeks());
	}

	public void setListener(WeekCalendarView.OnDateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return weekCount;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment f = (Fragment) super.instantiateItem(container, position);

		// Records the live page's tag for updateDate; the listener is set again below because a
		// fragment that FragmentPagerAdapter reattaches does not pass through getItem.
		titles.put(position, f.getTag());

		if (f instanceof WeekFragment) {
			((WeekFragment) f).setDateClickListener(listener);
		}

		return f;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		titles.remove(position);
	}

}
