/*
 * Shows lessons grouped by subject in an expandable list. The constructor converts the subject
 * list into groups with Subject.toGroupedListLesson. Each group binds to a title row that shows
 * the subject and an up or down arrow. Each child binds to a section row that shows one lesson,
 * its hour count and a solid color swatch. Both view holders keep the data binding taken from
 * their root view.
 */
package app.ui.lessons;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemLessonSectionBinding;
import eu.dalmelia.classevivastudente.databinding.ItemLessonTitleBinding;
import eu.dalmelia.classevivastudente.misc.SubjectColors;
import eu.dalmelia.classevivastudente.models.students.students.Lesson;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

import java.util.List;

public class LessonAdapter extends expandable.ExpandableAdapter<LessonAdapter.TitleViewHolder, LessonAdapter.SectionViewHolder> {

    /**
     * The bind methods cast every group to Subject.GroupedLesson, so the groups must come from
     * this conversion.
     */
    public LessonAdapter(List<Subject> subjects) {
        super(Subject.toGroupedListLesson(subjects));
    }

    @Override
    public SectionViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The binding is inflated with no parent view group, so the root is not attached here and
        // the RecyclerView attaches it later.
        ItemLessonSectionBinding binding = ItemLessonSectionBinding.inflate(inflater);
        return new SectionViewHolder(binding.getRoot());
    }

    @Override
    public TitleViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemLessonTitleBinding binding = ItemLessonTitleBinding.inflate(inflater);
        return new TitleViewHolder(binding.getRoot());
    }

    /**
     * notifyItemChanged only schedules a rebind for the next layout pass, so onBindGroupViewHolder
     * runs after the inherited click handling has finished and redraws the title row, arrow
     * included.
     */
    @Override
    public boolean onGroupClick(int flatPos) {
        // Calls notifyItemChanged with the same flat position before the inherited behaviour runs. The superclass
        // result is returned unchanged.
        notifyItemChanged(flatPos);
        return super.onGroupClick(flatPos);
    }

    @Override
    public void onBindChildViewHolder(SectionViewHolder holder, int groupPosition, expandable.model.ExpandableGroup group, int childIndex) {
        Context context = holder.itemView.getContext();

        Subject.GroupedLesson groupedLesson = (Subject.GroupedLesson) group;
        Lesson lesson = (Lesson) groupedLesson.getItems().get(childIndex);
        // A lesson with no entry in the hours map counts as 1 hour, and a lesson mapped to 2 shows
        // 2. The lookup relies on Lesson's equals and hashCode.
        int hours = groupedLesson.getHours().containsKey(lesson) ? groupedLesson.getHours().get(lesson) : 1;
        // The color comes from SubjectColors for this lesson and is drawn as a flat ColorDrawable
        // in the color image view.
        int color = SubjectColors.getLessonColor(context, lesson);

        holder.binding.setLesson(lesson);
        holder.binding.setHours(hours);
        holder.binding.color.setImageDrawable(new ColorDrawable(color));
    }

    @Override
    public void onBindGroupViewHolder(TitleViewHolder holder, int flatPos, expandable.model.ExpandableGroup group) {
        Subject.GroupedLesson groupedLesson = (Subject.GroupedLesson) group;
        Subject subject = groupedLesson.getSubject();

        holder.binding.setMateria(subject);
        // The arrow follows isGroupExpanded(flatPos): up when it returns true, down when it returns false.
        holder.binding.arrow.setImageResource(isGroupExpanded(flatPos) ? R.drawable.ic_keyboard_arrow_up_black_24dp : R.drawable.ic_keyboard_arrow_down_black_24dp);
    }

    /**
     * Child row holder whose binding receives the lesson, the hours and the color in
     * onBindChildViewHolder.
     */
    class SectionViewHolder extends expandable.holder.ChildViewHolder {
        ItemLessonSectionBinding binding;

        public SectionViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    class TitleViewHolder extends expandable.holder.GroupViewHolder {
        ItemLessonTitleBinding binding;

        public TitleViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

}
