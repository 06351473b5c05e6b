/*
 * Builds a sectioned absence list: a stats row, a calendar row, then each absence under one of two
 * headers, to be justified or justified. setAbsences resets and refills the counters and the
 * date-to-event-code map that the header, stats and calendar rows read when they are bound or
 * drawn. The calendar colours days through decorators that check the date set given to the
 * constructor together with that map, so its look follows the last setAbsences call. Order within
 * and between sections comes from each item's compareTo through the shared comparator.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemAssenzaBinding;
import eu.dalmelia.classevivastudente.databinding.ItemAssenzaCalendarBinding;
import eu.dalmelia.classevivastudente.databinding.ItemAssenzaHeaderBinding;
import eu.dalmelia.classevivastudente.databinding.ItemAssenzaStatsBinding;
import eu.dalmelia.classevivastudente.models.students.students.Absence;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.drawable.CircleDrawable;
import eu.dalmelia.classevivastudente.misc.students.AbsenceCounter;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AbsenceAdapter extends FlexibleAdapter {

	/**
	 * Days the calendar may mark. The set is kept by reference and looked up with time-truncated
	 * dates, so its entries must be truncated the same way to match.
	 */
	private Set<Date> dates;
	/**
	 * Maps a truncated date to an event code; when several absences share a day, the last one in
	 * input order wins because put overwrites.
	 */
	private Map<Date, Absence.EventCode> eventTypes;
	private int absenceCount, lateEntries, earlyEntries, exitCount,
			justifiedCount, unjustifiedCount;

	public AbsenceAdapter(Set<Date> dates) {
		super(null);

		this.dates = dates;
		this.eventTypes = new HashMap<>();
	}

	/**
	 * Every item type here implements Comparable<IFlexible>. An item that did not would make this cast
	 * throw ClassCastException.
	 */
	private Comparator<IFlexible> comparator = (o1, o2) -> ((Comparable) o1).compareTo(o2);

	public void setAbsences(List<Absence> absences) {
		clear();
		// Shown before the rows are added, so each row goes under its header.
		setDisplayHeadersAtStartUp(true);

		eventTypes.clear();
		// Every counter is reset so a second call does not add to the previous totals.
		absenceCount = lateEntries = earlyEntries = exitCount =
				unjustifiedCount = justifiedCount = 0;

		HeaderItem header, justify = new HeaderItem("Da giustificare", JustifyState.JUSTIFY),
				justified = new HeaderItem("Giustificate", JustifyState.JUSTIFIED);
		AbsenceCounter counter = new AbsenceCounter(absences);

		// The four totals for the stats row come from AbsenceCounter; only the justified split is
		// counted in the loop below.
		absenceCount = counter.getAbsenceCount();
		lateEntries = counter.getLateCount();
		earlyEntries = counter.getEntryCount();
		exitCount = counter.getExitCount();

		for (Absence absence : absences) {
			if (absence.isJustified()) {
				justifiedCount++;
			} else {
				unjustifiedCount++;
			}

			// Justified absences go under the justified header, all others under the
			// to-be-justified one.
			header = absence.isJustified() ? justified : justify;
			addItemToSection(new AbsenceItem(absence, header), header, comparator);

			// Save event-code for each date
			Date date = DateUtils2.truncateTime(absence.getDate());
			eventTypes.put(date, absence.getType());
		}

		// Added at fixed positions after the sections so the stats row is first and the calendar
		// second.
		addItem(0, new StatsItem());
		addItem(1, new CalendarItem());
	}

	public class HeaderItem extends AbstractHeaderItem<HeaderItem.HeaderHolder> implements Comparable<IFlexible> {
		private String title;
		private JustifyState state;

		HeaderItem(String title, JustifyState state) {
			this.title = title;
			this.state = state;
		}

		@Override
		public int compareTo(IFlexible i) {
			if (i instanceof HeaderItem) {
				return state.compareTo(((HeaderItem) i).state);
			} else if (i instanceof AbsenceItem &&
					((((AbsenceItem) i).absence.isJustified() && state == JustifyState.JUSTIFIED) ||
					!((AbsenceItem) i).absence.isJustified() || state != JustifyState.JUSTIFY)) {
				return -1;
			} else {
				return 1;
			}
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof HeaderItem &&
					title.equals(((HeaderItem) o).title) &&
					state == ((HeaderItem) o).state;
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_assenza_header;
		}

		@Override
		public HeaderHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new HeaderHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter adapter, HeaderHolder holder, int position, List payloads) {
			// The header count matches its section: justifiedCount for JUSTIFIED, unjustifiedCount
			// otherwise.
			holder.binding.setNumber(state == JustifyState.JUSTIFIED ? justifiedCount : unjustifiedCount);
			holder.binding.text.setText(title);
		}

		class HeaderHolder extends FlexibleViewHolder {
			ItemAssenzaHeaderBinding binding;

			HeaderHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}
	}

	class AbsenceItem extends AbstractSectionableItem<AbsenceItem.AbsenceHolder, HeaderItem> implements Comparable<IFlexible> {

		Absence absence;

		AbsenceItem(Absence absence, HeaderItem header) {
			super(header);
			this.absence = absence;
		}

		@Override
		public int compareTo(IFlexible i) {
			if (i instanceof AbsenceItem) {
				return absence.compareTo(((AbsenceItem) i).absence) * -1;
			} else if (i instanceof StatsItem) {
				return 1;
			} else {
				return -1;
			}
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof AbsenceItem && absence.equals(((AbsenceItem) o).absence);
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_assenza;
		}

		@Override
		public AbsenceHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new AbsenceHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter adapter, AbsenceHolder holder, int position,
		                           List payloads)
		{
			holder.binding.setAbsence(absence);

			Context context = holder.itemView.getContext();
			holder.binding.color.setColorFilter(absence.getColor(context));
		}

		class AbsenceHolder extends FlexibleViewHolder {
			ItemAssenzaBinding binding;

			AbsenceHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}
	}

	class StatsItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<StatsItem.StatsHolder> implements Comparable<IFlexible> {
		@Override
		public int getLayoutRes() {
			return R.layout.item_assenza_stats;
		}

		@Override
		public int compareTo(IFlexible o) {
			// Always -1, so the stats row sorts before anything it is compared with.
			return -1;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof StatsItem;
		}

		@Override
		public StatsHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new StatsHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(
				FlexibleAdapter adapter,
				StatsHolder holder,
				int position,
				List payloads)
		{
			holder.binding.setAssenze(absenceCount);
			// Late entries and the counter's entry count are shown together; for example, 2 late
			// and 1 entry show 3.
			holder.binding.setRitardi(lateEntries + earlyEntries);
			holder.binding.setUscite(exitCount);
		}

		class StatsHolder extends FlexibleViewHolder {
			ItemAssenzaStatsBinding binding;

			StatsHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}
	}

	class CalendarItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<CalendarItem.CalendarHolder> implements Comparable<IFlexible> {
		@Override
		public int getLayoutRes() {
			return R.layout.item_assenza_calendar;
		}

		@Override
		public int compareTo(IFlexible o) {
			// After the stats row and before everything else.
			return o instanceof StatsItem ? 1 : -1;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof CalendarItem;
		}

		@Override
		public CalendarHolder createViewHolder(View view, FlexibleAdapter adapter) {
			CalendarHolder holder = new CalendarHolder(view, adapter);
			Context context       = view.getContext();
			int absenceColor = ContextCompat.getColor(context, R.color.assenza);
			int lateColor = ContextCompat.getColor(context, R.color.ritardo);
			int exitColor = ContextCompat.getColor(context, R.color.uscita);
			int greenColor = ContextCompat.getColor(context, R.color.green);

			// 0: no day selection
			holder.binding.calendar.setSelectionMode(0);
			// Decorators are attached once per holder rather than on bind; they read dates and
			// eventTypes whenever the calendar asks, so bindViewHolder stays empty. ABR0 and ABR1
			// share the late colour.
			holder.binding.calendar.addDecorator(new CodeDecorator(Absence.EventCode.ABA0, absenceColor));
			holder.binding.calendar.addDecorator(new CodeDecorator(Absence.EventCode.ABR0, lateColor));
			holder.binding.calendar.addDecorator(new CodeDecorator(Absence.EventCode.ABR1, lateColor));
			holder.binding.calendar.addDecorator(new CodeDecorator(Absence.EventCode.ABU0, exitColor));
			// Green marks past days in the date set that have no absence recorded.
			holder.binding.calendar.addDecorator(new MissingDecorator(greenColor));

			return holder;
		}

		@Override
		public void bindViewHolder(
				FlexibleAdapter adapter,
				CalendarHolder holder,
				int position,
				List payloads)
		{}

		class CalendarHolder extends FlexibleViewHolder {
			ItemAssenzaCalendarBinding binding;

			CalendarHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}
	}

	private class CodeDecorator implements DayViewDecorator {
		private Absence.EventCode code;
		private int color;

		CodeDecorator(Absence.EventCode code, int color) {
			this.code = code;
			this.color = color;
		}

		@Override
		public boolean shouldDecorate(CalendarDay day) {
			// Decorates a day only if it is in the date set and its recorded code is exactly this
			// decorator's code; since each date holds one code, a day gets at most one of the code
			// colours.
			Date date = DateUtils2.truncateTime(day.getDate());
			return dates.contains(date) && code.equals(eventTypes.get(date));
		}

		@Override
		public void decorate(DayViewFacade view) {
			view.setBackgroundDrawable(new CircleDrawable(color, 4));
			// -1 is the ARGB int 0xFFFFFFFF, opaque white, used for the day number on the coloured
			// circle.
			view.addSpan(new ForegroundColorSpan(-1));
		}
	}

	private class MissingDecorator implements DayViewDecorator {
		private int color;

		MissingDecorator(int color) {
			this.color = color;
		}

		@Override
		public boolean shouldDecorate(CalendarDay day) {
			Date date = DateUtils2.truncateTime(day.getDate());
			// The date is truncated, so today counts as well: its midnight compares before the
			// current instant.
			return date.compareTo(new Date()) <= 0 && dates.contains(date) && !eventTypes.containsKey(date);
		}

		@Override
		public void decorate(DayViewFacade view) {
			view.setBackgroundDrawable(new CircleDrawable(color, 4));
			view.addSpan(new ForegroundColorSpan(-1));
		}
	}

	enum JustifyState {
		/**
		 * Declaration order drives header sorting in HeaderItem.compareTo.
		 */
		JUSTIFY, JUSTIFIED
	}
}
