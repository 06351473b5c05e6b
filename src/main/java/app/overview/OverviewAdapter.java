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

import d.h.a.t;
import d.h.a.x;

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

import g.a.a.b;
import g.a.a.l.d_2;
import g.a.a.l.e_2;
import g.a.a.l.h_2;
import g.a.b.c_2;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverviewAdapter extends b {

	public interface OnContentClickListener {
		void onContentClick(ContentsDiary contentsDiary);
	}

	public interface OnLinkClickListener {
		void onLinkClick(String url);
	}

	public interface OnPlusClickListener {
		void onPlusClick(Plus plus);
	}

	public interface OnVirtualClassClickListener {
		void onVirtualClassClick(VirtualClassPlanner planner);
	}

	public interface OnContentBoundListener {
		void onContentBound(ContentsDiary lastContentDiary);
	}
	public interface OnAddPlusClickListener {
		void onAddPlusClick();
	}

	/**
	 * Declaration order is display order. Headers and items compare by ordinal, and each item
	 * type's compareTo lists the types that sort before it. Moving a constant means updating those
	 * lists as well.
	 */
	enum SectionType { CONTENT, ABSENCES, AULEVIRTUALI, NOTES, GRADES, LESSONS, AGENDA, COMPITI, PLUS, ALTRICONTENUTI }

	/**
	 * Every item added with this comparator must implement Comparable<h_2>, or the raw cast throws
	 * ClassCastException. All item classes below do.
	 */
	private Comparator<h_2> sorter = (o1, o2) -> ((Comparable) o1).compareTo(o2);		// Delegates to each item's own compareTo

	private Map<SectionType, HeaderItem> headerItems;
	private OnContentClickListener contentListener;
	private OnLinkClickListener linkListener;
	private OnPlusClickListener plusListener;
	private OnContentBoundListener contentBoundListener;
	private OnAddPlusClickListener addPlusListener;
	private OnVirtualClassClickListener virtualClassListener;
	private DiaryPagerAdapter pagerAdapter;

	/**
	 * Builds one header per SectionType here. Later set calls reuse the same instance, so map
	 * lookups never return null for an enum constant.
	 */
	public OverviewAdapter(FragmentManager fm) {
		super(null);

		this.pagerAdapter = new DiaryPagerAdapter(fm, 1);
		this.headerItems = new HashMap<>();

		for (SectionType sectionType : SectionType.values())
			this.headerItems.put(sectionType, new HeaderItem(sectionType));
	}

	public void clearOtherContents() {
		HeaderItem headerItem = headerItems.get(SectionType.ALTRICONTENUTI);

		b(a(headerItem));
		c(headerItem);
	}

	public void clearContents() {
		HeaderItem headerItem = headerItems.get(SectionType.CONTENT);

		b(a(headerItem));
		c(headerItem);
	}

	/**
	 * grades must not be null, since it is iterated directly. Skill grades get no item.
	 */
	public void setGrades(List<Grade> grades) {
		HeaderItem headerItem = headerItems.get(SectionType.GRADES);

		b(a(headerItem));
		c(headerItem);

		for (Grade grade : grades) {

			// Ignore Skills marks
			if (grade.isSkill())
				continue;

			GradeItem gradeItem = new GradeItem(headerItem, grade);
			a(gradeItem, headerItem, sorter);
		}

		e(true);
		d(true);
	}

	/**
	 * Unlike the other setters, vcs may be null, in which case no planner item is added. The
	 * closing e and d calls run only when update is true.
	 */
	public void setVirtualClasses(List<VirtualClassPlanner> vcs, boolean update) {
		HeaderItem headerItem = headerItems.get(SectionType.AULEVIRTUALI);

		b(a(headerItem));
		c(headerItem);

		if (vcs != null) {
			for (VirtualClassPlanner planner : vcs) {
				VirtualClassItem vcItem = new VirtualClassItem(headerItem, planner);
				a(vcItem, headerItem, sorter);
			}
		}

		if (update) {
			e(true);
			d(true);
		}
	}

	public void setLessons(List<LessonWrapper> lessons) {
		HeaderItem headerItem = headerItems.get(SectionType.LESSONS);

		b(a(headerItem));
		c(headerItem);

		for (LessonWrapper lesson : lessons) {
			LessonItem lessonItem = new LessonItem(headerItem, lesson);
			a(lessonItem, headerItem, sorter);
		}

		e(true);
		d(true);
	}

	public void setNotes(List<Note> notes) {
		HeaderItem headerItem = headerItems.get(SectionType.NOTES);

		b(a(headerItem));
		c(headerItem);

		for (Note note : notes) {
			NoteItem noteItem = new NoteItem(headerItem, note);
			a(noteItem, headerItem, sorter);
		}

		e(true);
		d(true);
	}

	/**
	 * plus must not be null. An AddPlusItem is added whether or not the list has entries, so the
	 * section always offers the add row. c(headerItem) is reached only for an empty list.
	 */
	public void setPlus(List<Plus> plus) {
		HeaderItem headerItem = headerItems.get(SectionType.PLUS);

		b(a(headerItem));

		if (!plus.isEmpty()) {
			for (Plus p : plus) {
				PlusItem plusItem = new PlusItem(headerItem, p);
				a(plusItem, headerItem, sorter);
			}
		} else {
			c(headerItem);
		}

		AddPlusItem item = new AddPlusItem(headerItem);
		a(item, headerItem, sorter);

		e(true);
		d(true);
	}

	public void setContentListener(OnContentClickListener contentListener) {
		this.contentListener = contentListener;
	}

	public void setAbsences(List<Absence> absences) {
		HeaderItem headerItem = headerItems.get(SectionType.ABSENCES);

		b(a(headerItem));
		c(headerItem);

		for (Absence absence : absences) {
			AbsenceItem absenceItem = new AbsenceItem(headerItem, absence);
			a(absenceItem, headerItem, sorter);
		}

		e(true);
		d(true);
	}

	public void setAgenda(List<Agenda> agenda) {
		HeaderItem headerItem = headerItems.get(SectionType.AGENDA);

		b(a(headerItem));
		c(headerItem);

		for (Agenda entry : agenda) {
			AgendaItem agendaItem = new AgendaItem(headerItem, entry, SectionType.AGENDA);
			a(agendaItem, headerItem, sorter);
		}

		e(true);
		d(true);
	}

	/**
	 * Sorts the caller's list in place with ContentsDiary's own order. An unmodifiable list makes
	 * Collections.sort throw UnsupportedOperationException.
	 */
	public void setContents(List<ContentsDiary> contentsDiary) {
		HeaderItem headerItem = headerItems.get(SectionType.ALTRICONTENUTI);

		b(a(headerItem));

		Collections.sort(contentsDiary, ContentsDiary::compareTo);

		for (ContentsDiary entry : contentsDiary) {
			ContentsItem contentsItem = new ContentsItem(headerItem, entry);
			a(contentsItem, headerItem, sorter);
		}

		e(true);
		d(true);
	}

	public void setCompiti(List<Agenda> compiti) {
		HeaderItem headerItem = headerItems.get(SectionType.COMPITI);

		b(a(headerItem));
		c(headerItem);

		for (Agenda entry : compiti) {
			AgendaItem agendaItem = new AgendaItem(headerItem, entry, SectionType.COMPITI);
			a(agendaItem, headerItem, sorter);
		}

		e(true);
		d(true);
	}

	/**
	 * The pager data is replaced by the diaries, sorted in place in the caller's list. With an
	 * empty list the old pages are still cleared, but no pager item is added and none of the
	 * closing calls run.
	 */
	public void setContentPages(List<ContentsDiary> diaries) {
		HeaderItem headerItem = headerItems.get(SectionType.CONTENT);

		b(a(headerItem));

		if (!pagerAdapter.diaries.isEmpty())
			pagerAdapter.diaries.clear();

		if (!diaries.isEmpty()) {
			Collections.sort(diaries, ContentsDiary::compareTo);
			pagerAdapter.diaries.addAll(diaries);
			ContentPagerItem contentPagerItem = new ContentPagerItem(headerItem);
			a(contentPagerItem, headerItem, sorter);

			e();
			pagerAdapter.b();

			e(true);
			d(true);
		}
	}

	public void setLinkListener(OnLinkClickListener linkListener) {
		this.linkListener = linkListener;
	}

	public void setPlusListener(OnPlusClickListener plusListener) {
		this.plusListener = plusListener;
	}

	public void setContentBoundListener(OnContentBoundListener contentBoundListener) {
		this.contentBoundListener = contentBoundListener;
	}

	public void setAddPlusListener(OnAddPlusClickListener addPlusListener) {
		this.addPlusListener = addPlusListener;
	}

	public void setVirtualClassListener(OnVirtualClassClickListener virtualClassListener) {
		this.virtualClassListener = virtualClassListener;
	}

	class HeaderItem extends d_2<HeaderItem.HeaderViewHolder> implements Comparable<h_2> {
		SectionType sectionType;

		HeaderItem(SectionType type) {
			this.sectionType = type;
		}

		@Override
		public int i() {
			return R.layout.item_jalvefen_header;
		}

		@Override
		public HeaderViewHolder a(View view, b adapter) {
			return new HeaderViewHolder(view, adapter);
		}

		@Override
		public void a(b adapter, HeaderViewHolder holder, int position, List payloads) {
			int id = 0;
			Context ctx = holder.b_3.getContext();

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

		class HeaderViewHolder extends c_2 {
			ItemJalvefenHeaderBinding binding;

			HeaderViewHolder(View view, b adapter) {
				super(view, adapter, true);

				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public boolean equals(Object o) {
			return (o instanceof HeaderItem) && (sectionType.equals(((HeaderItem) o).sectionType));
		}

		@Override
		public int compareTo(h_2 o) {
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


	class ContentPagerItem extends e_2<ContentPagerItem.ContentPagerViewHolder, HeaderItem> implements Comparable<h_2> {
		ContentPagerItem(HeaderItem header) {
			super(header);
		}

		@Override
		public int i() {
			return R.layout.item_content;
		}

		@Override
		public ContentPagerViewHolder a(View view, b<h_2> adapter) {
			return new ContentPagerViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, ContentPagerViewHolder holder, int position, List<Object> payloads) {
			holder.binding.viewPager.setAdapter(pagerAdapter);
			holder.binding.viewPagerIndicator.setCount(pagerAdapter.a());
			holder.binding.viewPagerIndicator.setVisibility(pagerAdapter.a() > 1 ? View.VISIBLE : View.GONE);
			holder.binding.relativeLayout.setVisibility(pagerAdapter.a() > 1 ? View.VISIBLE : View.GONE);
			holder.binding.viewPagerIndicator.setSelection(0);

			DisplayMetrics metrics = holder.b_3.getContext().getResources().getDisplayMetrics();
			// Converts the screen height to dp. For example, 1920 px at density 3.0 gives 640 dp
			// and leaves the frame alone, while 1920 px at density 2.0 gives 960 dp and sets the
			// frame to 500 px high and full width.
			int dpHeight = (int) (metrics.heightPixels / metrics.density);

			if (dpHeight >= 900 && holder.binding.frameLayoout.getLayoutParams() != null) {
				ViewGroup.LayoutParams params = holder.binding.frameLayoout.getLayoutParams();
				params.height = 500;	//500px
				params.width = -1;		//FILL_PARENT
				holder.binding.frameLayoout.setLayoutParams(params);
			}
		}

		@Override
		public int compareTo(h_2 o) {
			if (o instanceof ContentPagerItem)
				return 1;
			else if (o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() == SectionType.CONTENT.ordinal())
				return 1;
			else return -1;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof ContentPagerItem;
		}

		class ContentPagerViewHolder extends c_2 {
			ItemContentBinding binding;

			ContentPagerViewHolder(View view, b adapter) {
				super(view, adapter);
				binding = DataBindingUtil.bind(view);
			}
		}
	}


	public class VirtualClassItem extends e_2<c_2, HeaderItem> implements Comparable<h_2> {
		VirtualClassPlanner planner;

		public VirtualClassItem(HeaderItem header, VirtualClassPlanner planner) {
			super(header);
			this.planner = planner;
		}

		@Override
		public int compareTo(h_2 o) {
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
		public int i() {
			return o() == 0 ? R.layout.item_agenda : R.layout.item_lezione;
		}

		@Override
		public int o() {
			return planner.getVcEvtCode().equalsIgnoreCase(VirtualClassPlanner.VcEvtCode.VCT3.toString()) ? 1:0;
		}

		@Override
		public c_2 a(View view, b<h_2> adapter) {
			if (o() == 0)
				return new VirtualAgendaViewHolder(view, adapter);
			else return new VirtualLessonViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, c_2 holder, int position, List<Object> payloads) {
			if (o() == 0) {
				VirtualAgendaViewHolder agendaViewHolder = (VirtualAgendaViewHolder) holder;
				agendaViewHolder.binding.setAula(planner);

			} else {
				VirtualLessonViewHolder lessonViewHolder = (VirtualLessonViewHolder) holder;
				int color = SubjectColors.getPlannerColor(lessonViewHolder.b_3.getContext(), planner);
				lessonViewHolder.binding.color.setImageDrawable(new ColorDrawable(color));
				lessonViewHolder.binding.setAula(planner);
			}

			// The listener field is read at click time, so a listener set or cleared after binding
			// takes effect.
			holder.b_3.setOnClickListener((v) -> {
				if (virtualClassListener != null)
					virtualClassListener.onVirtualClassClick(planner);
			});
		}

		class VirtualAgendaViewHolder extends c_2 {
			ItemAgendaBinding binding;

			VirtualAgendaViewHolder(View view, b adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		class VirtualLessonViewHolder extends c_2 {
			ItemLezioneBinding binding;

			VirtualLessonViewHolder(View view, b adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}
	}


	// Agenda or homework entry, depending on its section type.
	class AgendaItem extends e_2<AgendaItem.AgendaItemViewHolder, HeaderItem> implements Comparable<h_2> {
		Agenda agenda;
		SectionType sectionType;

		AgendaItem(HeaderItem header, Agenda agenda, SectionType sectionType) {
			super(header);
			this.agenda = agenda;
			this.sectionType = sectionType;
		}

		@Override
		public int i() {
			return R.layout.item_agenda;
		}

		@Override
		public AgendaItemViewHolder a(View view, b adapter) {
			return new AgendaItemViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, AgendaItemViewHolder holder, int position, List<Object> payloads) {
			holder.binding.setAgenda(agenda);
		}

		@Override
		public int compareTo(h_2 o) {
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
			if (!(o instanceof AgendaItem))
				return false;

			return this.agenda.equals(((AgendaItem) o).agenda);
		}

		class AgendaItemViewHolder extends c_2 {
			ItemAgendaBinding binding;

			AgendaItemViewHolder(View view, b adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}
	}

	class LessonItem extends e_2<LessonItem.LessonItemViewHolder, HeaderItem> implements Comparable<h_2> {
		LessonWrapper lesson;

		LessonItem(HeaderItem header, LessonWrapper lesson) {
			super(header);
			this.lesson = lesson;
		}

		@Override
		public int i() {
			return R.layout.item_lezione;
		}

		@Override
		public LessonItemViewHolder a(View view, b adapter) {
			return new LessonItemViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, LessonItemViewHolder holder, int position, List<Object> payloads) {
			int color = SubjectColors.getLessonColor(holder.b_3.getContext(), lesson);

			holder.binding.setLesson(lesson);
			holder.binding.color.setImageDrawable(new ColorDrawable(color));
		}

		class LessonItemViewHolder extends c_2 {
			ItemLezioneBinding binding;

			LessonItemViewHolder(View view, b adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(h_2 o) {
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

	class GradeItem extends e_2<GradeItem.GradeViewHolder, HeaderItem> implements Comparable<h_2> {
		Grade grade;

		GradeItem(HeaderItem header, Grade grade) {
			super(header);
			this.grade = grade;
		}

		@Override
		public int i() {
			return R.layout.item_voto;
		}

		@Override
		public GradeViewHolder a(View view, b adapter) {
			return new GradeViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, GradeViewHolder holder, int position, List<Object> payloads) {
			holder.binding.setGrade(grade);
			holder.binding.color.setColorFilter(grade.getColor(holder.b_3.getContext()));
		}

		class GradeViewHolder extends c_2 {
			ItemVotoBinding binding;

			GradeViewHolder(View view, b adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(h_2 o) {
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

	class NoteItem extends e_2<NoteItem.NoteViewHolder, HeaderItem> implements Comparable<h_2> {
		Note note;

		NoteItem(HeaderItem header, Note note) {
			super(header);
			this.note = note;
		}

		@Override
		public int i() {
			return R.layout.item_nota;
		}

		@Override
		public NoteViewHolder a(View view, b adapter) {
			return new NoteViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, NoteViewHolder holder, int position, List<Object> payloads) {
			holder.binding.setNota(note);
		}

		class NoteViewHolder extends c_2 {
			ItemNotaBinding binding;

			NoteViewHolder(View view, b adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(h_2 o) {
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

	class AbsenceItem extends e_2<AbsenceItem.AbsenceViewHolder, HeaderItem> implements Comparable<h_2> {
		Absence absence;

		AbsenceItem(HeaderItem header, Absence absence) {
			super(header);
			this.absence = absence;
		}

		@Override
		public int i() {
			return R.layout.item_jalvefen_assenza;
		}

		@Override
		public AbsenceViewHolder a(View view, b adapter) {
			return new AbsenceViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, AbsenceViewHolder holder, int position, List<Object> payloads) {
			Context ctx = holder.b_3.getContext();

			holder.binding.setAbsence(absence);
			holder.binding.color.setColorFilter(absence.getColor(ctx));
		}

		class AbsenceViewHolder extends c_2 {
			ItemJalvefenAssenzaBinding binding;

			AbsenceViewHolder(View view, b adapter) {
				super(view, adapter);

				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(h_2 o) {
			if (o instanceof AbsenceItem)
				return this.absence.compareTo(((AbsenceItem) o).absence);
			else if ((o instanceof HeaderItem && ((HeaderItem) o).sectionType == SectionType.ABSENCES) || (o instanceof ContentPagerItem))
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
	class AddPlusItem extends e_2<AddPlusItem.AddPlusViewHolder, HeaderItem> implements Comparable<h_2> {
		AddPlusItem(HeaderItem header) {
			super(header);
		}

		@Override
		public int i() {
			return R.layout.item_add_plus;
		}

		@Override
		public AddPlusViewHolder a(View view, b<h_2> adapter) {
			return new AddPlusViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, AddPlusViewHolder holder, int position, List<Object> payloads) {
			holder.binding.addPlus.setOnClickListener((v) -> {
				if (addPlusListener != null)
					addPlusListener.onAddPlusClick();
			});
		}

		@Override
		public int compareTo(h_2 o) {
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

		class AddPlusViewHolder extends c_2 {
			ItemAddPlusBinding binding;

			AddPlusViewHolder(View view, b adapter) {
				super(view, adapter);
				binding = DataBindingUtil.bind(view);
			}
		}
	}

	// Plus Item
	class PlusItem extends e_2<PlusItem.PlusViewHolder, HeaderItem> implements Comparable<h_2> {
		private Plus plus;

		PlusItem(HeaderItem header, Plus plus) {
			super(header);
			this.plus = plus;
		}

		@Override
		public int i() {
			return R.layout.item_plus;
		}

		@Override
		public PlusViewHolder a(View view, b<h_2> adapter) {
			return new PlusViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, PlusViewHolder holder, int position, List<Object> payloads) {
			holder.binding.setPlus(plus);

			// Load the avatar off the main thread, then set it on the main thread
			if (plus.getPath() != null) {
				// A new thread is started on each bind whose Plus has a non-null path.
				new Thread(() -> {
					Drawable drw = ImageFileLoader.loadDrawable(plus.getPath());

					new Handler(Looper.getMainLooper())
							.post(() -> holder.binding.avatar.setImageDrawable(drw));

				}).start();
			}

			// The outer check only decides whether a click handler is attached. The inner check
			// covers a listener cleared after binding.
			if (plusListener != null) {
				holder.b_3.setOnClickListener((v) -> {
					if (plusListener != null)
						plusListener.onPlusClick(plus);
				});
			}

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

		class PlusViewHolder extends c_2 {
			ItemPlusBinding binding;

			PlusViewHolder(View view, b adapter) {
				super(view, adapter);
				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(h_2 o) {
			if (o instanceof PlusItem)
				return this.plus.compareTo(((PlusItem) o).plus);
			else if ((o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() >= SectionType.PLUS.ordinal())
					||   (o instanceof ContentsItem))
				return -1;
			return 1;
		}
	}

	// Contents Item
	class ContentsItem extends e_2<ContentsItem.ContentsViewHolder, HeaderItem> implements Comparable<h_2> {
		ContentsDiary contentsDiary;

		ContentsItem(HeaderItem header, ContentsDiary contentsDiary) {
			super(header);
			this.contentsDiary = contentsDiary;
		}

		@Override
		public int i() {
			return R.layout.item_altri_contenuti_jalvefen;
		}

		@Override
		public ContentsViewHolder a(View view, b<h_2> adapter) {
			return new ContentsViewHolder(view, adapter);
		}

		@Override
		public void a(b<h_2> adapter, ContentsViewHolder holder, int position, List<Object> payloads) {
			String url = contentsDiary.getImmagineGenerata();

			x request = t.a(holder.b_3.getContext()).a(url);
			request.a(R.drawable.placeholder);
			request.a(holder.binding.content);

			if (contentListener != null) {
				holder.b_3.setOnClickListener((v) -> {
					if (contentListener != null)
						contentListener.onContentClick(contentsDiary);
				});
			}

			// Fires on every bind with the entry being bound, not only for the last entry in the
			// list.
			if (contentBoundListener != null)
				contentBoundListener.onContentBound(contentsDiary);

			DisplayMetrics metrics = holder.b_3.getContext().getResources().getDisplayMetrics();
			// Same dp test as the content pager. At 900 dp or more the frame gets a fixed 500 px
			// height.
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

		class ContentsViewHolder extends c_2 {
			ItemAltriContenutiJalvefenBinding binding;

			ContentsViewHolder(View view, b adapter) {
				super(view, adapter);
				binding = DataBindingUtil.bind(view);
			}
		}

		@Override
		public int compareTo(h_2 o) {
			if (o instanceof ContentsItem)
				return -1;
			else if (o instanceof HeaderItem && ((HeaderItem) o).sectionType.ordinal() == SectionType.ALTRICONTENUTI.ordinal())
				return -1;
			return 1;
		}
	}
}
