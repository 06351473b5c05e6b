/*
 * Builds one sectioned, sticky-header list for an overview screen, with a header for each
 * SectionType. Each setter takes a model list, removes its section's old rows and wraps each entry
 * in a row class. Rows are inserted with a shared comparator that calls the row's own compareTo.
 * Those compareTo methods place rows and headers relative to each other by comparing SectionType
 * ordinals, so the on-screen section order follows the enum's declaration order. Diary content
 * pages go into a single pager row backed by a DiaryPagerAdapter whose list setContentPages fills.
 * Listener fields are read when rows bind or when they are clicked.
 */
package app.overview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemAddPlusBinding;
import eu.dalmelia.classevivastudente.databinding.ItemAgendaBinding;
import eu.dalmelia.classevivastudente.databinding.ItemAltriContenutiJalvefenBinding;
import eu.dalmelia.classevivastudente.databinding.ItemContentBinding;
import eu.dalmelia.classevivastudente.databinding.ItemLezioneBinding;
import eu.dalmelia.classevivastudente.databinding.ItemNotaBinding;
import eu.dalmelia.classevivastudente.databinding.ItemJalvefenAssenzaBinding;
import eu.dalmelia.classevivastudente.databinding.ItemJalvefenHeaderBinding;
import eu.dalmelia.classevivastudente.databinding.ItemPlusBinding;
import eu.dalmelia.classevivastudente.databinding.ItemVotoBinding;
import eu.dalmelia.classevivastudente.misc.ImageFileLoader;
import eu.dalmelia.classevivastudente.misc.SubjectColors;
import eu.dalmelia.classevivastudente.models.jalvefen.Plus;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;
import eu.dalmelia.classevivastudente.models.students.students.Absence;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.LessonWrapper;
import eu.dalmelia.classevivastudente.models.students.students.Note;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverviewAdapter extends FlexibleAdapter {

	/**
	 * Implemented by the host to open a ContentsDiary entry; ContentsItem calls it when its row is
	 * tapped.
	 */
	public interface OnContentClickListener {
		void onContentClick(ContentsDiary contentsDiary);
	}

	/**
	 * Receives the result of plus.getLink() when the link view inside a PlusItem row is tapped.
	 */
	public interface OnLinkClickListener {
		void onLinkClick(String url);
	}

	/**
	 * Called with the row's Plus when a PlusItem row is tapped.
	 */
	public interface OnPlusClickListener {
		void onPlusClick(Plus plus);
	}

	/**
	 * Called with the row's planner when a VirtualClassItem row is tapped, whichever of its two
	 * layouts it uses.
	 */
	public interface OnVirtualClassClickListener {
		void onVirtualClassClick(VirtualClassPlanner planner);
	}

	/**
	 * Called from ContentsItem.bindViewHolder on every bind, with the diary of the row being
	 * bound, so it fires again whenever a row is rebound.
	 */
	public interface OnContentBoundListener {
		void onContentBound(ContentsDiary lastContentDiary);
	}
	/**
	 * Called when the button inside the AddPlusItem row is tapped; it carries no data.
	 */
	public interface OnAddPlusClickListener {
		void onAddPlusClick();
	}

	/**
	 * Declaration order is the display order: the compareTo methods below compare ordinals, so
	 * CONTENT (0) sorts first and ALTRICONTENUTI (9) last, and reordering constants moves
	 * sections. A new constant also needs a label case in HeaderItem.bindViewHolder, where id
	 * starts at 0.
	 */
	enum SectionType { CONTENT, ABSENCES, AULEVIRTUALI, NOTES, GRADES, LESSONS, AGENDA, COMPITI, PLUS, ALTRICONTENUTI }

	/**
	 * Every item added with this comparator must implement Comparable<IFlexible>, or the raw cast throws
	 * ClassCastException. All item classes below do.
	 */
	private Comparator<IFlexible> sorter = (o1, o2) -> ((Comparable) o1).compareTo(o2);		// Delegates to each item's own compareTo

	/**
	 * Holds one HeaderItem per SectionType, created in the constructor and reused by every setter,
	 * so each section is always added to and removed from the same header instance.
	 */
	private Map<SectionType, HeaderItem> headerItems;
	/**
	 * Listener fields start null and are read later, at bind time or click time; see each row's
	 * bind method for which applies.
	 */
	private OnContentClickListener contentListener;
	private OnLinkClickListener linkListener;
	private OnPlusClickListener plusListener;
	private OnContentBoundListener contentBoundListener;
	private OnAddPlusClickListener addPlusListener;
	private OnVirtualClassClickListener virtualClassListener;
	/**
	 * Backs the single ContentPagerItem; its diaries list is replaced by setContentPages and
	 * handed to the ViewPager on each bind.
	 */
	private DiaryPagerAdapter pagerAdapter;

	public OverviewAdapter(FragmentManager fm) {
		// No initial item list is passed; every row comes from the setters.
		super(null);

		// Built once, so every ContentPagerItem bind attaches the same pager adapter and the same
		// diaries list.
		this.pagerAdapter = new DiaryPagerAdapter(fm, 1);
		this.headerItems = new HashMap<>();

		// Pre-creating every header means headerItems.get never returns null for any SectionType
		// in the setters.
		for (SectionType sectionType : SectionType.values())
			this.headerItems.put(sectionType, new HeaderItem(sectionType));
	}

	/**
	 * Removes every row of the other-contents section and then its header. setContents never
	 * removes that header, so this is the call that takes the section off the list.
	 */
	public void clearOtherContents() {
		HeaderItem headerItem = headerItems.get(SectionType.ALTRICONTENUTI);

		removeItems(getSectionItemPositions(headerItem));
		removeSection(headerItem);
	}

	/**
	 * Same for the CONTENT section. setContentPages leaves the header in place even for an empty
	 * list, so this call is needed to drop it.
	 */
	public void clearContents() {
		HeaderItem headerItem = headerItems.get(SectionType.CONTENT);

		removeItems(getSectionItemPositions(headerItem));
		removeSection(headerItem);
	}

	/**
	 * grades must not be null. The section's old rows and header are removed first, so repeated
	 * calls replace the section rather than adding to it.
	 */
	public void setGrades(List<Grade> grades) {
		HeaderItem headerItem = headerItems.get(SectionType.GRADES);

		removeItems(getSectionItemPositions(headerItem));
		removeSection(headerItem);

		for (Grade grade : grades) {

			// Ignore Skills marks
			if (grade.isSkill())
				continue;

			GradeItem gradeItem = new GradeItem(headerItem, grade);
			// The shared sorter inserts each row by GradeItem.compareTo, so input order does not
			// matter.
			addItemToSection(gradeItem, headerItem, sorter);
		}

		// Nearly every setter ends with these two calls. The exceptions are setVirtualClasses with
		// update false and setContentPages with an empty list.
		setStickyHeaders(true);
		setDisplayHeadersAtStartUp(true);
	}

	/**
	 * Unlike the other setters, vcs may be null, in which case no planner item is added. The
	 * closing setStickyHeaders and setDisplayHeadersAtStartUp calls run only when update is true.
	 */
	public void setVirtualClasses(List<VirtualClassPlanner> vcs, boolean update) {
		HeaderItem headerItem = headerItems.get(SectionType.AULEVIRTUALI);

		removeItems(getSectionItemPositions(headerItem));
		removeSection(headerItem);

		// A null list only clears the section.
		if (vcs != null) {
			for (VirtualClassPlanner planner : vcs) {
				VirtualClassItem vcItem = new VirtualClassItem(headerItem, planner);
				addItemToSection(vcItem, headerItem, sorter);
			}
		}

		// With update false, the sticky-header settings are left as earlier calls set them.
		if (update) {
			setStickyHeaders(true);
			setDisplayHeadersAtStartUp(true);
		}
	}

	/**
	 * lessons must not be null. Order within the section comes from LessonWrapper.compareTo,
	 * reached through LessonItem.compareTo.
	 */
	public void setLessons(List<LessonWrapper> lessons) {
		HeaderItem headerItem = headerItems.get(SectionType.LESSONS);

		removeItems(getSectionItemPositions(headerItem));
		removeSection(headerItem);

		for (LessonWrapper lesson : lessons) {
			LessonItem lessonItem = new LessonItem(headerItem, lesson);
			addItemToSection(lessonItem, headerItem, sorter);
		}

		setStickyHeaders(true);
		setDisplayHeadersAtStartUp(true);
	}

	/**
	 * notes must not be null. The rows are ordered by Note.compareTo through NoteItem.
	 */
	public void setNotes(List<Note> notes) {
		HeaderItem headerItem = headerItems.get(SectionType.NOTES);

		removeItems(getSectionItemPositions(headerItem));
		removeSection(headerItem);

		for (Note note : notes) {
			NoteItem noteItem = new NoteItem(headerItem, note);
			addItemToSection(noteItem, headerItem, sorter);
		}

		setStickyHeaders(true);
		setDisplayHeadersAtStartUp(true);
	}

	/**
	 * plus must not be null. An AddPlusItem is added whether or not the list has entries, so the
	 * section always offers the add row. removeSection(headerItem) is reached only for an empty list.
	 */
	public void setPlus(List<Plus> plus) {
		HeaderItem headerItem = headerItems.get(SectionType.PLUS);

		// Only the rows are removed here. The header is removed below only when the list is empty.
		removeItems(getSectionItemPositions(headerItem));

		if (!plus.isEmpty()) {
			for (Plus p : plus) {
				PlusItem plusItem = new PlusItem(headerItem, p);
				addItemToSection(plusItem, headerItem, sorter);
			}
		} else {
			removeSection(headerItem);
		}

		// AddPlusItem.compareTo returns 1 against a PlusItem, placing the add row after the plus
		// rows.
		AddPlusItem item = new AddPlusItem(headerItem);
		addItemToSection(item, headerItem, sorter);

		setStickyHeaders(true);
		setDisplayHeadersAtStartUp(true);
	}

	/**
	 * Read at bind time by ContentsItem: it attaches a click handler only if this listener is
	 * already set when the row binds.
	 */
	public void setContentListener(OnContentClickListener contentListener) {
		this.contentListener = contentListener;
	}

	/**
	 * absences must not be null. AbsenceItem.compareTo orders rows by Absence.compareTo and puts
	 * them right after the CONTENT section.
	 */
	public void setAbsences(List<Absence> absences) {
		HeaderItem headerItem = headerItems.get(SectionType.ABSENCES);

		removeItems(getSectionItemPositions(headerItem));
		removeSection(headerItem);

		for (Absence absence : absences) {
			AbsenceItem absenceItem = new AbsenceItem(headerItem, absence);
			addItemToSection(absenceItem, headerItem, sorter);
		}

		setStickyHeaders(true);
		setDisplayHeadersAtStartUp(true);
	}

	/**
	 * Each entry is tagged AGENDA. AgendaItem.compareTo uses that tag to keep these rows apart
	 * from the COMPITI rows, which are built from the same Agenda type.
	 */
	public void setAgenda(List<Agenda> agenda) {
		HeaderItem headerItem = headerItems.get(SectionType.AGENDA);

		removeItems(getSectionItemPositions(headerItem));
		removeSection(headerItem);

		for (Agenda entry : agenda) {
			AgendaItem agendaItem = new AgendaItem(headerItem, entry, SectionType.AGENDA);
			addItemToSection(agendaItem, headerItem, sorter);
		}

		setStickyHeaders(true);
		setDisplayHeadersAtStartUp(true);
	}

	/**
	 * Unlike most setters, the header is not removed, so the section header stays even when the
	 * list is empty; clearOtherContents removes it.
	 */
	public void setContents(List<ContentsDiary> contentsDiary) {
		HeaderItem headerItem = headerItems.get(SectionType.ALTRICONTENUTI);

		removeItems(getSectionItemPositions(headerItem));

		// Collections.sort reorders the caller's list in place. Insertion order matters here,
		// because ContentsItem.compareTo does not look at ContentsDiary.
		Collections.sort(contentsDiary, ContentsDiary::compareTo);

		for (ContentsDiary entry : contentsDiary) {
			ContentsItem contentsItem = new ContentsItem(headerItem, entry);
			addItemToSection(contentsItem, headerItem, sorter);
		}

		setStickyHeaders(true);
		setDisplayHeadersAtStartUp(true);
	}

	/**
	 * The COMPITI tag makes AgendaItem.compareTo fall back to enum order against AGENDA rows. With
	 * AGENDA at ordinal 6 and COMPITI at 7, agenda rows sort before homework rows.
	 */
	public void setCompiti(List<Agenda> compiti) {
		HeaderItem headerItem = headerItems.get(SectionType.COMPITI);

		removeItems(getSectionItemPositions(headerItem));
		removeSection(headerItem);

		for (Agenda entry : compiti) {
			AgendaItem agendaItem = new AgendaItem(headerItem, entry, SectionType.COMPITI);
			addItemToSection(agendaItem, headerItem, sorter);
		}

		setStickyHeaders(true);
		setDisplayHeadersAtStartUp(true);
	}

	/**
	 * All diaries become pages of one pager row rather than one row each.
	 */
	public void setContentPages(List<ContentsDiary> diaries) {
		HeaderItem headerItem = headerItems.get(SectionType.CONTENT);

		// Drops the previous pager row. The header stays.
		removeItems(getSectionItemPositions(headerItem));

		// Clearing before addAll keeps pages from repeated calls from piling up in the shared
		// list.
		if (!pagerAdapter.diaries.isEmpty())
			pagerAdapter.diaries.clear();

		// With an empty list the section gets no pager row, and the method ends after clearing the
		// pages.
		if (!diaries.isEmpty()) {
			// Sorts the caller's list in place before the pages are copied, so the pages follow
			// ContentsDiary order.
			Collections.sort(diaries, ContentsDiary::compareTo);
			pagerAdapter.diaries.addAll(diaries);
			// Only one pager row is ever added. ContentPagerItem.equals treats any two pager rows
			// as equal.
			ContentPagerItem contentPagerItem = new ContentPagerItem(headerItem);
			addItemToSection(contentPagerItem, headerItem, sorter);

			// Both notifies are needed. The outer list must rebind the pager row so the indicator
			// reads the new page count, and the pager adapter must rebuild its pages.
			notifyDataSetChanged();
			pagerAdapter.notifyDataSetChanged();

			setStickyHeaders(true);
			setDisplayHeadersAtStartUp(true);
		}
	}

	/**
	 * PlusItem attaches its link handler only if this listener is set before the row binds. Rows
	 * bound earlier stay without one until they rebind.
	 */
	public void setLinkListener(OnLinkClickListener linkListener) {
		this.linkListener = linkListener;
	}

	/**
	 * Same rule as the link listener: PlusItem attaches the row click handler only when this is
	 * non-null at bind time.
	 */
	public void setPlusListener(OnPlusClickListener plusListener) {
		this.plusListener = plusListener;
	}

	/**
	 * Read on every ContentsItem bind, so setting it later affects only rows bound after that.
	 */
	public void setContentBoundListener(OnContentBoundListener contentBoundListener) {
		this.contentBoundListener = contentBoundListener;
	}

	/**
	 * AddPlusItem checks this field when the button is tapped, so it can be set after binding.
	 */
	public void setAddPlusListener(OnAddPlusClickListener addPlusListener) {
		this.addPlusListener = addPlusListener;
	}

	/**
	 * VirtualClassItem always attaches its click handler and checks this field when tapped, so it
	 * can be set at any time.
	 */
	public void setVirtualClassListener(OnVirtualClassClickListener virtualClassListener) {
		this.virtualClassListener = virtualClassListener;
	}

	/**
	 * Section header row. It is also the object the setters pass to addItemToSection and
	 * removeSection.
	 */
	class HeaderItem extends AbstractHeaderItem<HeaderItem.HeaderViewHolder> implements Comparable<IFlexible> {
		SectionType sectionType;

		HeaderItem(SectionType type) {
			this.sectionType = type;
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_jalvefen_header;
		}

		@Override
		public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new HeaderViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
			// Each SectionType constant has a case below, so id is replaced before getString.
			int id = 0;
			Context ctx = holder.itemView.getContext();

			switch (sectionType) {
				case CONTENT: 		id = R.string.lbl_contenuti; 		break;
				case AULEVIRTUALI:  id = R.string.lbl_aule_virtuali; 	break;
				case ABSENCES: 		id = R.string.lbl_absences; 		break;
				case NOTES: 		id = R.string.lbl_note; 			break;
				case GRADES: 		id = R.string.lbl_voti; 			break;
				case LESSONS: 		id = R.string.lbl_lezioni; 			break;
				case AGENDA: 		id = R.string.lbl_agenda; 			break;
				case COMPITI: 		id = R.string.lbl_compiti; 			break;
				case PLUS: 			id = R.string.lbl_plus; 			break;
				case ALTRICONTENUTI:id = R.string.lbl_altri_contenuti; 	break;
			}

			holder.binding.text.setText(ctx.getString(id));
		}

		class HeaderViewHolder extends FlexibleViewHolder {
			ItemJalvefenHeaderBinding binding;

			HeaderViewHolder(View view, FlexibleAdapter adapter) {
				// The true argument is the library's sticky-header flag for this holder.
				super(view, adapter, true);

				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public boolean equals(Object o) {
			// Two headers are equal exactly when their sectionType matches; the instance does not
			// matter.
			return (o instanceof HeaderItem) && (sectionType.equals(((HeaderItem) o).sectionType));
		}

		/**
		 * Headers order by ordinal among themselves. Against a row, the header goes first when its
		 * ordinal is at or before that row's section. For example, the GRADES header (4) against a
		 * LessonItem (LESSONS, 5) gives 4 ≤ 5, so -1 and the header comes first. The LESSONS
		 * header against a GradeItem gives 5 ≤ 4, false, so 1.
		 */
		@Override
		public int compareTo(IFlexible o) {
			// Check if is and instance of HeaderItem
			if (o instanceof HeaderItem) {
				HeaderItem itemToCompare = (HeaderItem) o;

				// Return -1 if is less, 0 if is equal, 1 if current is bigger
				return this.sectionType.compareTo(itemToCompare.sectionType);
			} else if (	    (o instanceof ContentPagerItem && sectionType.ordinal() <= SectionType.CONTENT.ordinal())
					   	||	(o instanceof AgendaItem && ((AgendaItem) o).sectionType.ordinal() <= SectionType.AGENDA.ordinal() && sectionType.ordinal() <= SectionType.AGENDA.ordinal()  )
						||  (o instanceof LessonItem && sectionType.ordinal() <= SectionType.LESSONS.ordinal())
				  		||  (o instanceof GradeItem && sectionType.ordinal() <= SectionType.GRADES.ordinal())
				  		||  (o instanceof NoteItem &&  sectionType.ordinal() <= SectionType.NOTES.ordinal())
				  		||  (o instanceof AbsenceItem && sectionType.ordinal() <= SectionType.ABSENCES.ordinal())
				  		||  (o instanceof VirtualClassItem && sectionType.ordinal() <= SectionType.AULEVIRTUALI.ordinal())
				  		||  (o instanceof PlusItem && sectionType.ordinal() <= SectionType.PLUS.ordinal())
				  		||  (o instanceof ContentsItem && sectionType.ordinal() <= SectionType.ALTRICONTENUTI.ordinal())
					    ||  (o instanceof AddPlusItem && sectionType.ordinal() <= SectionType.PLUS.ordinal()))
				return -1;					// This header goes before the item

			// Otherwise this header goes after the other item.
			return 1;
		}
	}


	/**
	 * The single row of the CONTENT section. It hosts the ViewPager, whose pages come from the
	 * outer pagerAdapter.
	 */
	class ContentPagerItem extends AbstractSectionableItem<ContentPagerItem.ContentPagerViewHolder, HeaderItem> implements Comparable<IFlexible> {
		ContentPagerItem(HeaderItem header) {
			super(header);
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_content;
		}

		@Override
		public ContentPagerViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
			return new ContentPagerViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ContentPagerViewHolder holder, int position, List<Object> payloads) {
			// The shared adapter is set again on every bind, because recycled holders may carry
			// another pager state.
			holder.binding.viewPager.setAdapter(pagerAdapter);
			holder.binding.viewPagerIndicator.setCount(pagerAdapter.getCount());
			// The indicator and the layout around it show only with two or more pages. With one
			// diary, both are GONE.
			holder.binding.viewPagerIndicator.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
			holder.binding.relativeLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
			// The indicator is reset to the first dot on every bind.
			holder.binding.viewPagerIndicator.setSelection(0);

			DisplayMetrics metrics = holder.itemView.getContext().getResources().getDisplayMetrics();
			// Converts the screen height to dp. For example, 2400 px at density 2.625 gives 914
			// dp, which reaches 900, so the frame is fixed at 500 px high and full width.
			int dpHeight = (int) (metrics.heightPixels / metrics.density);

			// The getLayoutParams null check keeps the resize from running before the frame has
			// layout params.
			if (dpHeight >= 900 && holder.binding.frameLayoout.getLayoutParams() != null) {
				ViewGroup.LayoutParams params = holder.binding.frameLayoout.getLayoutParams();
				params.height = 500;	//500px
				params.width = -1;		//FILL_PARENT
				holder.binding.frameLayoout.setLayoutParams(params);
			}
		}

		/**
		 * Returns 1 against another pager row or the CONTENT header, and -1 against anything else.
		 * This places the pager after its header and before every other section.
		 */
		@Override
		public int compareTo(IFlexible o) {
			if (o instanceof ContentPagerItem)
				return 1;
			else if (o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() == SectionType.CONTENT.ordinal())
				return 1;
			else return -1;
		}

		@Override
		public boolean equals(Object o) {
			// Any two pager rows compare equal, matching the single pager row setContentPages
			// creates.
			return o instanceof ContentPagerItem;
		}

		class ContentPagerViewHolder extends FlexibleViewHolder {
			ItemContentBinding binding;

			ContentPagerViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);
				binding = DataBindingUtil.bind(view);
			}
		}
	}


	/**
	 * Row for one virtual class planner. It uses the lesson layout when the planner's code equals
	 * VCT3 (case-insensitively) and the agenda layout otherwise.
	 */
	public class VirtualClassItem extends AbstractSectionableItem<FlexibleViewHolder, HeaderItem> implements Comparable<IFlexible> {
		VirtualClassPlanner planner;

		public VirtualClassItem(HeaderItem header, VirtualClassPlanner planner) {
			super(header);
			this.planner = planner;
		}

		/**
		 * Within the section, VCT3 planners come first: this one VCT3 gives -1, the other one VCT3
		 * gives 1, and otherwise planner.compareTo decides. Against other row types the result is
		 * -1, unless the other is an AbsenceItem, the pager row, or a header at or before
		 * AULEVIRTUALI; this row follows those.
		 */
		@Override
		public int compareTo(IFlexible o) {
			if (o instanceof VirtualClassItem) {
				if (this.planner.getVcEvtCode().equalsIgnoreCase(VirtualClassPlanner.VcEvtCode.VCT3.toString()))
					return -1;
				else {
					if (((VirtualClassItem) o).planner.getVcEvtCode().equalsIgnoreCase(VirtualClassPlanner.VcEvtCode.VCT3.toString()))
						return 1;
					else return planner.compareTo(((VirtualClassItem) o).planner);
				}

			} else if (!(o instanceof AbsenceItem) && !(o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() <= SectionType.AULEVIRTUALI.ordinal())
					&& !(o instanceof ContentPagerItem))
				return -1;
			return 1;
		}

		@Override
		public boolean equals(Object o) {
			return (o instanceof VirtualClassItem) && planner.equals(((VirtualClassItem) o).planner);
		}


		@Override
		public int getLayoutRes() {
			// View type 0 (not VCT3) maps to item_agenda and 1 (VCT3) to item_lezione. The holder
			// class chosen in createViewHolder must match this.
			return getItemViewType() == 0 ? R.layout.item_agenda : R.layout.item_lezione;
		}

		@Override
		public int getItemViewType() {
			return planner.getVcEvtCode().equalsIgnoreCase(VirtualClassPlanner.VcEvtCode.VCT3.toString()) ? 1:0;
		}

		@Override
		public FlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
			if (getItemViewType() == 0)
				return new VirtualAgendaViewHolder(view, adapter);
			else return new VirtualLessonViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FlexibleViewHolder holder, int position, List<Object> payloads) {
			// The cast relies on getItemViewType giving the same answer now as at
			// createViewHolder; both read the planner's code.
			if (getItemViewType() == 0) {
				VirtualAgendaViewHolder agendaViewHolder = (VirtualAgendaViewHolder) holder;
				agendaViewHolder.binding.setAula(planner);

			} else {
				VirtualLessonViewHolder lessonViewHolder = (VirtualLessonViewHolder) holder;
				// Only the lesson layout carries a color strip, filled from the planner's subject
				// color.
				int color = SubjectColors.getPlannerColor(lessonViewHolder.itemView.getContext(), planner);
				lessonViewHolder.binding.color.setImageDrawable(new ColorDrawable(color));
				lessonViewHolder.binding.setAula(planner);
			}

			// The handler is always attached and checks the listener when tapped, so a listener
			// set after binding still receives clicks.
			holder.itemView.setOnClickListener((v) -> {
				if (virtualClassListener != null)
					virtualClassListener.onVirtualClassClick(planner);
			});
		}

		class VirtualAgendaViewHolder extends FlexibleViewHolder {
			ItemAgendaBinding binding;

			VirtualAgendaViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		class VirtualLessonViewHolder extends FlexibleViewHolder {
			ItemLezioneBinding binding;

			VirtualLessonViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}
	}


	// Agenda or homework entry, depending on its section type.
	class AgendaItem extends AbstractSectionableItem<AgendaItem.AgendaItemViewHolder, HeaderItem> implements Comparable<IFlexible> {
		/**
		 * The same Agenda type serves two sections. The sectionType field, not the header, tells
		 * this row which one it belongs to.
		 */
		Agenda agenda;
		SectionType sectionType;

		AgendaItem(HeaderItem header, Agenda agenda, SectionType sectionType) {
			super(header);
			this.agenda = agenda;
			this.sectionType = sectionType;
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_agenda;
		}

		@Override
		public AgendaItemViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new AgendaItemViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AgendaItemViewHolder holder, int position, List<Object> payloads) {
			holder.binding.setAgenda(agenda);
		}

		/**
		 * Two rows in the same section compare by Agenda.compareTo, and rows in different sections
		 * compare by enum order. Against other row types the result is 1 after the pager, absence,
		 * virtual class, note, grade and lesson rows and after headers up to AGENDA, and -1
		 * otherwise.
		 */
		@Override
		public int compareTo(IFlexible o) {
			if (o instanceof AgendaItem) {
				AgendaItem itemtocompare = (AgendaItem) o;
				if (this.sectionType == itemtocompare.sectionType)
					return this.agenda.compareTo(itemtocompare.agenda);
				else return this.sectionType.compareTo(itemtocompare.sectionType);
			} else if ( 	(o instanceof LessonItem)
							|| (o instanceof GradeItem)
							|| (o instanceof NoteItem)
							|| (o instanceof AbsenceItem)
							|| (o instanceof VirtualClassItem)
							|| (o instanceof ContentPagerItem)
						    || (o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() <= SectionType.AGENDA.ordinal())) {
				return 1;
			}
			return -1;
		}

		@Override
		public boolean equals(Object o) {
			// Equality ignores sectionType and compares only the wrapped Agenda.
			if (!(o instanceof AgendaItem))
				return false;

			return this.agenda.equals(((AgendaItem) o).agenda);
		}

		class AgendaItemViewHolder extends FlexibleViewHolder {
			ItemAgendaBinding binding;

			AgendaItemViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}
	}

	class LessonItem extends AbstractSectionableItem<LessonItem.LessonItemViewHolder, HeaderItem> implements Comparable<IFlexible> {
		LessonWrapper lesson;

		LessonItem(HeaderItem header, LessonWrapper lesson) {
			super(header);
			this.lesson = lesson;
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_lezione;
		}

		@Override
		public LessonItemViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new LessonItemViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LessonItemViewHolder holder, int position, List<Object> payloads) {
			// The strip color comes from the lesson's subject and is set as a plain ColorDrawable
			// on each bind.
			int color = SubjectColors.getLessonColor(holder.itemView.getContext(), lesson);

			holder.binding.setLesson(lesson);
			holder.binding.color.setImageDrawable(new ColorDrawable(color));
		}

		class LessonItemViewHolder extends FlexibleViewHolder {
			ItemLezioneBinding binding;

			LessonItemViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		/**
		 * Lessons compare by LessonWrapper order. Against other types, this row sorts after the
		 * pager, absence, virtual class, note and grade rows and after headers up to LESSONS, and
		 * before everything else.
		 */
		@Override
		public int compareTo(IFlexible o) {
			if (o instanceof LessonItem)
				return this.lesson.compareTo(((LessonItem) o).lesson);
			else if ((o instanceof GradeItem) || (o instanceof NoteItem) || (o instanceof AbsenceItem) || (o instanceof VirtualClassItem) || (o instanceof ContentPagerItem)
						|| (o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() <= SectionType.LESSONS.ordinal()))
				return 1;
			return -1;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof LessonItem))
				return false;

			return this.lesson.equals(((LessonItem) o).lesson);
		}
	}

	class GradeItem extends AbstractSectionableItem<GradeItem.GradeViewHolder, HeaderItem> implements Comparable<IFlexible> {
		Grade grade;

		GradeItem(HeaderItem header, Grade grade) {
			super(header);
			this.grade = grade;
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_voto;
		}

		@Override
		public GradeViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new GradeViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, GradeViewHolder holder, int position, List<Object> payloads) {
			holder.binding.setGrade(grade);
			// The color view is tinted with the grade's own color on every bind, so recycled
			// holders do not keep an old tint.
			holder.binding.color.setColorFilter(grade.getColor(holder.itemView.getContext()));
		}

		class GradeViewHolder extends FlexibleViewHolder {
			ItemVotoBinding binding;

			GradeViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(IFlexible o) {
			// Grades compare by Grade order, and this row sorts after rows of earlier sections and
			// headers up to GRADES.
			if (o instanceof GradeItem)
				return this.grade.compareTo(((GradeItem) o).grade);
			else if ((o instanceof NoteItem) || (o instanceof AbsenceItem) || (o instanceof VirtualClassItem) || (o instanceof ContentPagerItem)
						|| (o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() <= SectionType.GRADES.ordinal()))
				return 1;
			return -1;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof GradeItem))
				return false;

			return this.grade.equals(((GradeItem) o).grade);
		}
	}

	class NoteItem extends AbstractSectionableItem<NoteItem.NoteViewHolder, HeaderItem> implements Comparable<IFlexible> {
		Note note;

		NoteItem(HeaderItem header, Note note) {
			super(header);
			this.note = note;
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_nota;
		}

		@Override
		public NoteViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new NoteViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NoteViewHolder holder, int position, List<Object> payloads) {
			holder.binding.setNota(note);
		}

		class NoteViewHolder extends FlexibleViewHolder {
			ItemNotaBinding binding;

			NoteViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(IFlexible o) {
			// Notes compare by Note order, and this row sorts after the pager, absence and virtual
			// class rows and headers up to NOTES.
			if (o instanceof NoteItem)
				return this.note.compareTo(((NoteItem) o).note);
			else if ((o instanceof AbsenceItem) || (o instanceof VirtualClassItem) || (o instanceof ContentPagerItem) || (o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() <= SectionType.NOTES.ordinal()))
				return 1;
			return -1;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof NoteItem))
				return false;

			return this.note.equals(((NoteItem) o).note);
		}
	}

	class AbsenceItem extends AbstractSectionableItem<AbsenceItem.AbsenceViewHolder, HeaderItem> implements Comparable<IFlexible> {
		Absence absence;

		AbsenceItem(HeaderItem header, Absence absence) {
			super(header);
			this.absence = absence;
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_jalvefen_assenza;
		}

		@Override
		public AbsenceViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
			return new AbsenceViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AbsenceViewHolder holder, int position, List<Object> payloads) {
			Context ctx = holder.itemView.getContext();

			holder.binding.setAbsence(absence);
			// Tinted per absence from absence.getColor on every bind.
			holder.binding.color.setColorFilter(absence.getColor(ctx));
		}

		class AbsenceViewHolder extends FlexibleViewHolder {
			ItemJalvefenAssenzaBinding binding;

			AbsenceViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(IFlexible o) {
			// Absences compare by Absence order and follow only the pager row and headers up to
			// ABSENCES. That places them right after CONTENT, matching ABSENCES at ordinal 1.
			if (o instanceof AbsenceItem)
				return this.absence.compareTo(((AbsenceItem) o).absence);
			else if ((o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() <= SectionType.ABSENCES.ordinal()) || (o instanceof ContentPagerItem))
				return 1;
			return -1;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof AbsenceItem))
				return false;

			return this.absence.equals(((AbsenceItem) o).absence);
		}
	}

	// AddPlus Item
	class AddPlusItem extends AbstractSectionableItem<AddPlusItem.AddPlusViewHolder, HeaderItem> implements Comparable<IFlexible> {
		AddPlusItem(HeaderItem header) {
			super(header);
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_add_plus;
		}

		@Override
		public AddPlusViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
			return new AddPlusViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AddPlusViewHolder holder, int position, List<Object> payloads) {
			// The listener is checked when tapped, so it can be set after binding.
			holder.binding.addPlus.setOnClickListener((v) -> {
				if (addPlusListener != null)
					addPlusListener.onAddPlusClick();
			});
		}

		@Override
		public int compareTo(IFlexible o) {
			// Last item of the Plus section
			if (o instanceof AddPlusItem)
				return 1;
			else if ((o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() >= SectionType.PLUS.ordinal())
					||	(o instanceof ContentsItem))
				return -1;
			return 1;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof AddPlusItem;
		}

		class AddPlusViewHolder extends FlexibleViewHolder {
			ItemAddPlusBinding binding;

			AddPlusViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);
				binding = DataBindingUtil.bind(view);
			}
		}
	}

	// Plus Item
	class PlusItem extends AbstractSectionableItem<PlusItem.PlusViewHolder, HeaderItem> implements Comparable<IFlexible> {
		private Plus plus;

		PlusItem(HeaderItem header, Plus plus) {
			super(header);
			this.plus = plus;
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_plus;
		}

		@Override
		public PlusViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
			return new PlusViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PlusViewHolder holder, int position, List<Object> payloads) {
			holder.binding.setPlus(plus);
			// Records which Plus this holder now shows, so the async avatar load below can tell
			// whether the holder has since been rebound.
			holder.boundPlus = plus;

			// Load the avatar off the main thread, then set it on the main thread
			if (plus.getPath() != null) {
				new Thread(() -> {
					// Runs on the new thread, so the drawable is decoded off the main thread.
					Drawable drw = ImageFileLoader.loadDrawable(plus.getPath());

					new Handler(Looper.getMainLooper())
							.post(() -> {
								// This is a reference comparison. If the holder was recycled for
								// another Plus before loading finished, the stale avatar is
								// dropped.
								if (holder.boundPlus == plus) {
									holder.binding.avatar.setImageDrawable(drw);
								}
							});

				}).start();
			}

			// The handler is attached only if a listener exists at bind time. The inner check
			// repeats the test when tapped.
			if (plusListener != null) {
				holder.itemView.setOnClickListener((v) -> {
					if (plusListener != null)
						plusListener.onPlusClick(plus);
				});
			}

			// Same pattern for the link view, which passes plus.getLink() to the listener.
			if (linkListener != null) {
				holder.binding.link.setOnClickListener((v) -> {
					if (linkListener != null)
						linkListener.onLinkClick(plus.getLink());
				});
			}
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof PlusItem))
				return false;

			return this.plus.equals(((PlusItem) o).plus);
		}

		class PlusViewHolder extends FlexibleViewHolder {
			ItemPlusBinding binding;
			/**
			 * Written on the main thread in bind and read in the posted runnable, which also runs
			 * on the main thread.
			 */
			Plus boundPlus;

			PlusViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);
				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(IFlexible o) {
			// Plus rows compare by Plus order. Against other types, the result is -1 only for
			// headers at or after PLUS and for ContentsItems, and 1 otherwise.
			if (o instanceof PlusItem)
				return this.plus.compareTo(((PlusItem) o).plus);
			else if ((o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() >= SectionType.PLUS.ordinal())
					||   (o instanceof ContentsItem))
				return -1;
			return 1;
		}
	}

	// Contents Item
	class ContentsItem extends AbstractSectionableItem<ContentsItem.ContentsViewHolder, HeaderItem> implements Comparable<IFlexible> {
		/**
		 * The diary's generated image URL feeds the row's picture.
		 */
		ContentsDiary contentsDiary;

		ContentsItem(HeaderItem header, ContentsDiary contentsDiary) {
			super(header);
			this.contentsDiary = contentsDiary;
		}

		@Override
		public int getLayoutRes() {
			return R.layout.item_altri_contenuti_jalvefen;
		}

		@Override
		public ContentsViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
			return new ContentsViewHolder(view, adapter);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ContentsViewHolder holder, int position, List<Object> payloads) {
			String url = contentsDiary.getImmagineGenerata();

			// Picasso shows the placeholder drawable until the image at url loads into the content
			// view.
			RequestCreator request = Picasso.with(holder.itemView.getContext()).load(url);
			request.placeholder(R.drawable.placeholder);
			request.into(holder.binding.content);

			if (contentListener != null) {
				holder.itemView.setOnClickListener((v) -> {
					if (contentListener != null)
						contentListener.onContentClick(contentsDiary);
				});
			}

			// Fires on every bind of every contents row, not once per list.
			if (contentBoundListener != null)
				contentBoundListener.onContentBound(contentsDiary);

			DisplayMetrics metrics = holder.itemView.getContext().getResources().getDisplayMetrics();
			// The same height rule as the pager row: at 900 dp or more, the frame is fixed at 500
			// px high and full width.
			int dpHeight = (int) (metrics.heightPixels / metrics.density);

			if (dpHeight >= 900 && holder.binding.frameLayoout.getLayoutParams() != null) {
				ViewGroup.LayoutParams params = holder.binding.frameLayoout.getLayoutParams();
				params.height = 500;	//500px
				params.width = -1;		//FILL_PARENT
				holder.binding.frameLayoout.setLayoutParams(params);
			}
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof ContentsItem))
				return false;

			return this.contentsDiary.equals(((ContentsItem) o).contentsDiary);
		}

		class ContentsViewHolder extends FlexibleViewHolder {
			ItemAltriContenutiJalvefenBinding binding;

			ContentsViewHolder(View view, FlexibleAdapter adapter) {
				super(view, adapter);
				binding = DataBindingUtil.bind(view);
			}
		}

		/**
		 * Returns -1 against another ContentsItem or the ALTRICONTENUTI header, and 1 against all
		 * else. Order among contents rows never consults ContentsDiary, which is why setContents
		 * sorts the list first.
		 */
		@Override
		public int compareTo(IFlexible o) {
			if (o instanceof ContentsItem)
				return -1;
			else if (o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() == SectionType.ALTRICONTENUTI.ordinal())
				return -1;
			return 1;
		}
	}
}
