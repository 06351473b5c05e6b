/*
 * Shows notes grouped under one sticky header per event type, sorted through FlexibleAdapter. The
 * constructor builds a header with a localized title for each of four event types, and setNotes
 * places every note in the section of its type's header, using a comparator that casts items to
 * Comparable. The compareTo methods of headers and notes together order sections by
 * Note.EventType; within a section they put the header first and then the notes, newest first.
 * addNote replaces a matching note by equality, and taps go to the click listener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemNotaDateBinding;
import eu.dalmelia.classevivastudente.databinding.ItemNotaHeaderBinding;
import eu.dalmelia.classevivastudente.models.students.students.Note;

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

public class NoteAdapter extends FlexibleAdapter<NoteAdapter.NoteItem> {
    public interface NoteClickListener {
        void onNoteClick(Note note);
    }

    /**
     * Both NoteHeaderItem and NoteItem implement Comparable over IFlexible, which this cast
     * depends on.
     */
    private Comparator<IFlexible> comparator = (h1, h2) -> {
        return ((Comparable)h1).compareTo(h2);
    };

    /**
     * Built once per adapter and reused, so every note of a type goes to the same header instance;
     * only the four types put here have a header.
     */
    private Map<Note.EventType, NoteHeaderItem> headersByType = new HashMap<>();

    public NoteAdapter(Context context) {
        super(null);
        headersByType.put(Note.EventType.NTTE, new NoteHeaderItem(Note.EventType.NTTE, context.getString(R.string.lbl_annotazioni)));
        headersByType.put(Note.EventType.NTCL, new NoteHeaderItem(Note.EventType.NTCL, context.getString(R.string.lbl_note_disciplinari)));
        headersByType.put(Note.EventType.NTWN, new NoteHeaderItem(Note.EventType.NTWN, context.getString(R.string.lbl_richiami)));
        headersByType.put(Note.EventType.NTST, new NoteHeaderItem(Note.EventType.NTST, context.getString(R.string.lbl_sanzioni_disciplinari)));
    }

    public class NoteHeaderItem extends AbstractHeaderItem<NoteHeaderItem.NoteHeaderViewHolder> implements Comparable<IFlexible> {
        class NoteHeaderViewHolder extends FlexibleViewHolder {
            ItemNotaHeaderBinding binding;
            NoteHeaderViewHolder(View view, FlexibleAdapter adapter) {
                // The true argument marks this as a sticky header holder, matching
                // setStickyHeaders(true) in setNotes.
                super(view, adapter, true);
                binding = DataBindingUtil.bind(view);
            }
        }

        Note.EventType eventType;
        String title;

        NoteHeaderItem(Note.EventType eventType, String title) {
            this.eventType = eventType;
            this.title = title;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_nota_header;
        }

        // A header sorts before the notes of its own type
        @Override
        public int compareTo(IFlexible t) {
            if (t instanceof NoteItem)
                return eventType == ((NoteItem) t).note.getType() ? -1 : eventType.compareTo(((NoteItem) t).note.getType());
            // Any other item is cast to NoteHeaderItem, so t must be a header or a note; headers
            // follow the declared order of Note.EventType.
            return eventType.compareTo(((NoteHeaderItem) t).eventType);
        }

        @Override
        public boolean equals(Object o) {
            // Headers are equal when their titles are equal.
            return o instanceof NoteHeaderItem && title.equals(((NoteHeaderItem) o).title);
        }

        @Override
        public NoteHeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new NoteHeaderViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, NoteHeaderViewHolder holder, int position, List payloads) {
            holder.binding.text.setText(title);
        }
    }

    class NoteItem extends AbstractSectionableItem<NoteItem.NoteViewHolder, NoteHeaderItem> implements Comparable<IFlexible> {
        Note note;

        class NoteViewHolder extends FlexibleViewHolder {
            ItemNotaDateBinding binding;
            NoteViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = DataBindingUtil.bind(view);
            }
        }

        NoteItem(NoteHeaderItem header, Note note) {
            super(header);
            this.note = note;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_nota_date;
        }

        @Override
        public int compareTo(IFlexible t) {
            // Within a type, the order is newest first, because the result is multiplied by -1.
            // For example, dates 10 and 12 compare negative, times -1 gives positive, so 12 comes
            // first. A note with no date is placed by its getBegin(), and one with neither comes
            // last. Across types, enum order is used, as for headers.
            if (t instanceof NoteItem)
                return note.getType().equals(((NoteItem) t).note.getType()) ? Comparator.nullsFirst(Comparator.<Date>naturalOrder())
                        .compare(sortDate(note), sortDate(((NoteItem) t).note)) * -1 : note.getType().compareTo(((NoteItem) t).note.getType());
            // A note sorts after the header of its own type, and by enum order against the others.
            if (note.getType() == (((NoteHeaderItem) t).eventType))
                return 1;
            return note.getType().compareTo(((NoteHeaderItem) t).eventType);
        }

        private Date sortDate(Note note) {
            // Falls back to getBegin() when the note has no date; the result can still be null.
            return note.getDate() != null ? note.getDate() : note.getBegin();
        }

        @Override
        public boolean equals(Object o) {
            // Notes are matched by equality of the wrapped Note, which addNote relies on.
            return o instanceof NoteItem && note.equals(((NoteItem) o).note);
        }

        @Override
        public NoteViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new NoteViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, NoteViewHolder holder, int position, List payloads) {
            // The listener is attached only when one exists at bind time, and it is checked again
            // at tap time.
            if (clickListener != null)
                holder.itemView.setOnClickListener((view) -> {
                    if (clickListener != null)
                        clickListener.onNoteClick(note);
                });
            holder.binding.setNota(note);
        }
    }

    private NoteClickListener clickListener;

    public void setNotes(List<Note> notes) {
        clear();
        for (Note note : notes) {
            // The header is looked up by the note's type, so each note sorts into its type's
            // section.
            NoteHeaderItem header = headersByType.get(note.getType());
            addItemToSection(new NoteItem(header, note), header, comparator);
        }
        // Header display and sticky headers are turned on after the items are in place.
        setDisplayHeadersAtStartUp(true);
        setStickyHeaders(true);
    }

    public void setClickListener(NoteClickListener listener) {
        this.clickListener = listener;
    }

    public void addNote(Note newNote) {
        NoteHeaderItem header = headersByType.get(newNote.getType());
        // A fresh NoteItem wrapping the new note is handed to updateItem, which finds the shown
        // entry through NoteItem.equals and so through Note equality.
        updateItem(new NoteItem(header, newNote));
    }

}
