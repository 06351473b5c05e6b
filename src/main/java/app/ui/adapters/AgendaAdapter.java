/*
 * Lists agenda events under per-day headers, newest day first, with sticky headers and a
 * fast-scroll bubble showing dates. setAgendas rebuilds the list, placing an event that spans
 * several days once under each day's header. Text filtering goes through AgendaItem.filter, and
 * after each filter pass the EmptyListener learns whether any row is left. positionOf finds a
 * day's header by building an equal probe header.
 */
package app.ui.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemAgendaBinding;
import eu.dalmelia.classevivastudente.databinding.ItemAgendaHeaderBinding;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;
import eu.dalmelia.classevivastudente.misc.DateUtils2;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgendaAdapter extends FlexibleAdapter {

	private EmptyListener listener;

	/**
	 * Called after each filter pass with true when no rows remain.
	 */
	public interface EmptyListener {
		void onEmptyChanged(boolean empty);
	}

	/**
	 * Every item type here implements Comparable<IFlexible>. An item that did not would make this cast
	 * throw ClassCastException.
	 */
	private Comparator<IFlexible> comparator = (o1, o2) -> ((Comparable) o1).compareTo(o2);

	@Override
	protected void onPostFilter() {
		super.onPostFilter();

		if (listener != null) {
			listener.onEmptyChanged(getCurrentItems().isEmpty());
		}
	}

	public AgendaAdapter() {
		super(null);
	}

	public void setListener(EmptyListener listener) {
		this.listener = listener;
	}

	@Override
	public String onCreateBubbleText(int position) {
		// Headers show their own date, while event rows show the event's begin date, so every copy
		// of a multi-day event shows the same day.
		IFlexible item = getItem(position);

		if (item instanceof DateHeaderItem) {
			return DateUtils2.format(((DateHeaderItem) item).date, "dd/MM/yyyy");
		} else {
			return DateUtils2.format(((AgendaItem) item).agenda.getBegin(), "dd/MM/yyyy");
		}
	}

	public void setAgendas(List<Agenda> agendas) {
		clear();

		// Holds one header per truncated day, shared by every event that touches that day.
		Map<Date, DateHeaderItem> map = new HashMap<>();
		for (Agenda agenda : agendas) {
			Date start = DateUtils2.truncateTime(agenda.getBegin()),
			     end   = DateUtils2.truncateTime(agenda.getEnd());

			// Walks each day from start to end inclusive: an event from the 3rd to the 5th adds
			// three rows, under the 3rd, 4th and 5th, and an end before the start adds none.
			for (Date i = start; i.compareTo(end) <= 0; i = DateUtils2.nextDay(i)) {
				DateHeaderItem first = map.get(i);

				if (!map.containsKey(i)) {
					first = new DateHeaderItem(i);
					map.put(i, first);
				}

				addItemToSection(new AgendaItem(first, agenda), first, comparator);
			}
		}

		setDisplayHeadersAtStartUp(true);
		setStickyHeaders(true);
	}

	public class DateHeaderItem extends AbstractHeaderItem<DateHeaderItem.DateHeaderHolder> implements Comparable<IFlexible> {
		Date date;

		DateHeaderItem(Date date) {
			this.date = DateUtils2.truncateTime(date);
		}

		@Override
		public int compareTo(IFlexible i) {
			// Headers sort by date, newest first. Against an event row, a header sorts just before
			// the rows of its own day and otherwise by the row's header date, newest first; any
			// other item type would fail the cast.
			if (i instanceof DateHeaderItem) {
				return date.compareTo(((DateHeaderItem) i).date) * -1;
			} else {
				if (date.equals(((DateHeaderItem) ((AgendaItem) i).getHeader()).date)) {
					return -1;
				} else {
					return date.compareTo(((DateHeaderItem) ((AgendaItem) i).getHeader()).date) * -1;
				}
			}
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof DateHeaderItem && date.equals(((DateHeaderItem) o).date);
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_agenda_header;
		}

		@Override
		public DateHeaderHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new DateHeaderHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter adapter, DateHeaderHolder holder, int position,
		                           List payloads)
		{
			holder.binding.setDate(date);
		}

		class DateHeaderHolder extends FlexibleViewHolder {
			ItemAgendaHeaderBinding binding;

			DateHeaderHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter, true);

				binding = DataBindingUtil.bind(view);
			}
		}
	}

	class AgendaItem extends AbstractSectionableItem<AgendaItem.AgendaHolder, DateHeaderItem> implements Comparable<IFlexible>, IFilterable<String> {

		Agenda agenda;

		AgendaItem(DateHeaderItem header, Agenda agenda) {
			super(header);
			this.agenda = agenda;
		}

		@Override
		public int compareTo(IFlexible i) {
			// Rows on the same day compare as 0, so this method does not set their order within a
			// day; against a header of the same day, the row goes after it.
			if (i instanceof AgendaItem) {
				return ((DateHeaderItem) getHeader()).date.compareTo(((DateHeaderItem)
						((AgendaItem) i).getHeader()).date) * -1;
			} else {
				if (((DateHeaderItem) getHeader()).date.equals(((DateHeaderItem) i).date)) {
					return 1;
				} else {
					return ((DateHeaderItem) getHeader()).date.compareTo(((DateHeaderItem) i).date) * -1;
				}
			}
		}

		@Override
		public boolean equals(Object o) {
			// The header date is part of equality, so the per-day copies of one multi-day event
			// stay distinct.
			return o instanceof AgendaItem &&
					((DateHeaderItem) getHeader()).date.equals(((DateHeaderItem)
							((AgendaItem) o).getHeader()).date) &&
					agenda.equals(((AgendaItem) o).agenda);
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_agenda;
		}

		@Override
		public AgendaHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new AgendaHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(
				FlexibleAdapter adapter,
				AgendaHolder holder,
				int position,
				List payloads)
		{
			holder.binding.setAgenda(agenda);
		}

		@Override
		public boolean filter(String query) {
			// Fields are lowercased before the contains check while the query is used as given, so
			// callers pass it lowercased; null fields never match.
			return agenda.getAuthor() != null && agenda.getAuthor()
					.toLowerCase()
					.contains(query) ||
					agenda.getSubjectDescription() != null &&
							agenda.getSubjectDescription()
									.toLowerCase()
									.contains(query) ||
					agenda.getNotes() != null && agenda.getNotes()
							.toLowerCase()
							.contains(query);
		}

		class AgendaHolder extends FlexibleViewHolder {
			ItemAgendaBinding binding;

			AgendaHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}
	}

	public int positionOf(Date date) {
		// The probe header equals the real one by date alone, which lets the adapter locate the
		// header for that day.
		return getGlobalPositionOf(new DateHeaderItem(DateUtils2.truncateTime(date)));
	}
}
