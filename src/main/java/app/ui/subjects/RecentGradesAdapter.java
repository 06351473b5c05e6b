/*
 * Shows recent grades in a FlexibleAdapter as top-level sections, using SkillItem for skill grades
 * and GradeRecentItem for the rest. Rows are ordered by the grades' compareTo through the shared
 * comparator. addGrades can be called repeatedly because shownGrades remembers every grade passed
 * so far. On a later call, a grade already seen replaces its existing row unhighlighted, while an
 * unseen grade is inserted highlighted. Highlighting only changes the row background colour.
 */
package app.ui.subjects;

import android.view.View;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemLastSkillsBinding;
import eu.dalmelia.classevivastudente.databinding.ItemVotoRecentiBinding;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecentGradesAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter {
    /**
     * Casts both items to Comparable, so every item sorted with this comparator must implement it,
     * as both item classes here do.
     */
    private Comparator<eu.davidea.flexibleadapter.items.IFlexible> comparator = (eu.davidea.flexibleadapter.items.IFlexible o1, eu.davidea.flexibleadapter.items.IFlexible o2) -> ((Comparable) o1).compareTo(o2);
    /**
     * Filled only at the end of addGrades, so inside one call the empty check reflects the state
     * before that call.
     */
    private Set<Grade> shownGrades;

    public RecentGradesAdapter() {
        super(null);
        this.shownGrades = new HashSet<>();
    }

    public void addGrades(List<Grade> grades) {
        // Grades not shown before are highlighted, except on the first load

        for (Grade g : grades) {
            if (g.isSkill()) {
                SkillItem skItem = new SkillItem(g);
                // Example: a first call with grades A and B adds both unhighlighted. A second call
                // with A and C updates A in place unhighlighted and inserts C highlighted.
                if (shownGrades.isEmpty()) {
                    skItem.setHighlighted(false);
                    addSection(skItem, comparator);
                } else if (shownGrades.contains(g)) {
                    skItem.setHighlighted(false);
                    // getGlobalPositionOf receives the freshly created item, so finding the
                    // existing row depends on equals, which compares the wrapped grades.
                    updateItem(getGlobalPositionOf(skItem), skItem, comparator);
                } else {
                    skItem.setHighlighted(true);
                    addSection(skItem, comparator);
                }
            } else {
                GradeRecentItem rgItem = new GradeRecentItem(g);
                if (shownGrades.isEmpty()) {
                    rgItem.setHighlighted(false);
                    addSection(rgItem, comparator);
                } else if (shownGrades.contains(g)) {
                    rgItem.setHighlighted(false);
                    updateItem(getGlobalPositionOf(rgItem), rgItem, comparator);
                } else {
                    rgItem.setHighlighted(true);
                    addSection(rgItem, comparator);
                }
            }
        }

        // Added only after the loop, so duplicates within the same list all take the same branch
        // during this call.
        shownGrades.addAll(grades);
    }

    public class SkillItem extends eu.davidea.flexibleadapter.items.AbstractHeaderItem<SkillItem.SkillViewHolder> implements Comparable<eu.davidea.flexibleadapter.items.IFlexible> {
        Grade grade;
        boolean highlighted;

        SkillItem(Grade grade) {
            this.grade = grade;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_last_skills;
        }

        @Override
        public boolean equals(Object o) {
            // Equality by wrapped grade is what lets updateItem locate the row of a previously
            // shown skill.
            return o instanceof SkillItem && grade.equals(((SkillItem) o).grade);
        }

        @Override
        public SkillViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            return new SkillViewHolder(view, adapter);
        }

        @Override
        public int compareTo(eu.davidea.flexibleadapter.items.IFlexible o) {
            // Both item kinds compare by grade, so skills and ordinary grades share one ordering.
            // Against any other item type, this item sorts first.
            if (o instanceof SkillItem)
                return grade.compareTo(((SkillItem) o).grade);
            else if (o instanceof GradeRecentItem)
                return grade.compareTo(((GradeRecentItem) o).grade);
            else
                return -1;
        }

        void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, SkillViewHolder holder, int position, List payloads) {
            holder.binding.setGrade(grade);

            // Both branches set a colour, so a recycled row never keeps the highlight of a grade
            // it showed before.
            if (highlighted)
                holder.binding.relativeLayout.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.badgeGrade));
            else
                holder.binding.relativeLayout.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.background));
        }

        class SkillViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
            ItemLastSkillsBinding binding;

            SkillViewHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter mAdapter) {
                super(itemView, mAdapter);
                binding = (ItemLastSkillsBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }
    }

    public class GradeRecentItem extends eu.davidea.flexibleadapter.items.AbstractHeaderItem<GradeRecentItem.RecentGradeViewHolder> implements Comparable<eu.davidea.flexibleadapter.items.IFlexible> {
        Grade grade;
        boolean highlighted;

        GradeRecentItem(Grade grade) {
            this.grade = grade;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_voto_recenti;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GradeRecentItem && grade.equals(((GradeRecentItem) o).grade);
        }

        @Override
        public int hashCode() {
            // Consistent with equals, which compares only the grade.
            return grade.hashCode();
        }

        @Override
        public RecentGradeViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            return new RecentGradeViewHolder(view, adapter);
        }

        @Override
        public int compareTo(eu.davidea.flexibleadapter.items.IFlexible o) {
            // Mirrors SkillItem.compareTo, so the result is consistent whichever of the two kinds
            // is compared first.
            if (o instanceof GradeRecentItem)
                return grade.compareTo(((GradeRecentItem) o).grade);
            else if (o instanceof SkillItem)
                return grade.compareTo(((SkillItem) o).grade);
            else
                return -1;
        }

        void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecentGradeViewHolder holder, int position, List payloads) {
            holder.binding.setGrade(grade);
            // Tints the colour view with the grade's own colour, resolved from the row's context.
            holder.binding.color.setColorFilter(grade.getColor(holder.itemView.getContext()));

            if (highlighted)
                holder.binding.relativeLayout.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.badgeGrade));
            else
                holder.binding.relativeLayout.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.background));
        }

        class RecentGradeViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
            ItemVotoRecentiBinding binding;

            RecentGradeViewHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter mAdapter) {
                super(itemView, mAdapter);
                binding = (ItemVotoRecentiBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }
    }
}
