/*
 * Builds an expandable list of subjects: each is a collapsed header with its grades as children
 * and an optional average and trend indicator. The constructor indexes subjects by id and attaches
 * each grade to the header for its subject id. A header becomes a section the first time one of
 * its grades appears. Subjects without matching grades never appear, and grades whose subject id
 * is unknown are dropped. Sections are ordered through the shared comparator by Subject.compareTo.
 * Unless hideAverages is set, binding a header lazily computes its weighted average and trend from
 * its children and caches them.
 */
package app.ui.subjects;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemLastSkillsBinding;
import eu.dalmelia.classevivastudente.databinding.ItemMateriaBinding;
import eu.dalmelia.classevivastudente.databinding.ItemVotoDetailBinding;
import eu.dalmelia.classevivastudente.misc.SubjectColors;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SubjectsAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter {
    /**
     * Casts to Comparable, which both SubjectItem and GradeItem implement.
     */
    private Comparator<eu.davidea.flexibleadapter.items.IFlexible> comparator = (eu.davidea.flexibleadapter.items.IFlexible o1, eu.davidea.flexibleadapter.items.IFlexible o2) -> ((Comparable) o1).compareTo(o2);
    private boolean hideAverages;

    public SubjectsAdapter(List<Subject> subjects, List<Grade> grades, boolean hideAverages) {
        super(null);

        // Find all subjects id
        SparseArray<SubjectItem> subjectItems = new SparseArray<>();
        // Ensures a subject with several grades is added as a section only once; SubjectItem
        // equality and hashCode go by the subject.
        Set<SubjectItem> added = new HashSet<>();
        this.hideAverages = hideAverages;

        for (Subject s : subjects) {
            SubjectItem sI = new SubjectItem(s);
            // If two subjects share an id, the later one replaces the earlier in the map.
            subjectItems.put(s.getId(), sI);
        }

        for (Grade g : grades) {
            SubjectItem sI = subjectItems.get(g.getSubjectId());

            if (sI != null) {
                GradeItem item = new GradeItem(sI, g);
                // The grade is attached before the header becomes a section, and later grades keep
                // joining the same header after it was added.
                sI.addSubItem(item);
                if (!added.contains(sI)) {
                    addSection(sI, comparator);
                    added.add(sI);
                }
            }
        }
    }

    /**
     * Computes a weighted mean over grades with a positive value and event code GRV0 or GRV1: each
     * value times its weight factor is summed, then divided by the sum of the weights. Example: 8
     * with weight 1 and 6 with weight 0.5 give (8 + 3) / 1.5 ≈ 7.33. Returns 0 when no grade
     * qualifies, including for an empty list.
     */
    private float computeAverage(List<GradeItem> objs) {
        float sum = 0f;
        float n = 0f;
        float avg = 0f;

        for (GradeItem i : objs) {
            if (i.grade.getValue() > 0 && (Grade.EventCode.GRV0.equals(i.grade.getEvtCode()) || Grade.EventCode.GRV1.equals(i.grade.getEvtCode()))) {
                sum += i.grade.getValue() * i.grade.getWeightFactor();
                n += i.grade.getWeightFactor();
            }
        }

        if (n != 0)
            avg = sum / n;

        return avg;
    }

    // 1 -> up (positive); 0 -> stable; -1 -> down (negative); Integer.MAX_VALUE -> fewer than two grades
    private int computeTrend(List<GradeItem> objs) {
        int firstIndex = -1;
        int secondIndex = -1;

        for (int i = 0; i < objs.size() && firstIndex == -1; i++)
            if (objs.get(i).grade.getValue() > 0 && Grade.EventCode.GRV0.equals(objs.get(i).grade.getEvtCode())) {
                firstIndex = i;
            }

        if (firstIndex != -1) {
            for (int i = firstIndex + 1; i < objs.size() && secondIndex == -1; i++) {
                if (objs.get(i).grade.getValue() > 0 && Grade.EventCode.GRV0.equals(objs.get(i).grade.getEvtCode())) {
                    secondIndex = i;
                }
            }
        } else {
            return Integer.MAX_VALUE;
        }

        if (secondIndex != -1) {
            Grade first = objs.get(firstIndex).grade;
            Grade second = objs.get(secondIndex).grade;

            double v1 = first.getValue() * first.getWeightFactor();
            double v2 = second.getValue() * second.getWeightFactor();

            return v1 > v2 ? 1 : (v1 < v2 ? -1 : 0);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Expandable header item of a subject,
     * holding its grades
     */
    class SubjectItem extends eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem<SubjectItem.SubjectViewHolder, GradeItem> implements Comparable<eu.davidea.flexibleadapter.items.IFlexible> {
        /**
         * Cached result of computeTrend; bindViewHolder computes it again whenever the value is
         * -1.
         */
        int trendState = -1;
        /**
         * Negative means not yet computed. Once computed, the value is reused on later binds and
         * nothing shown here resets it.
         */
        float average = -1;
        Subject subject;

        SubjectItem(Subject subject) {
            // Headers start collapsed and are neither selectable nor draggable; SubjectViewHolder
            // toggles expansion on tap.
            setExpanded(false);
            setSelectable(false);
            setDraggable(false);
            this.subject = subject;
        }

        @Override
        public int compareTo(eu.davidea.flexibleadapter.items.IFlexible o) {
            // Against any non-header item, this header sorts first.
            if (o instanceof SubjectItem)
                return subject.compareTo(((SubjectItem) o).subject);
            else
                return -1;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_materia;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SubjectItem && subject.equals(((SubjectItem) o).subject);
        }

        @Override
        public int hashCode() {
            return subject.hashCode();
        }

        @Override
        public SubjectViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            return new SubjectViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, SubjectViewHolder holder, int position, List payloads) {
            Context c = holder.materiaBinding.getRoot().getContext();
            int count = getSubItemsCount();
            // Colour resource used for an upward trend.
            int color = R.color.buono;

            if (!hideAverages) {
                if (count > 0) {
                    if (average < 0) {
                        average = SubjectsAdapter.this.computeAverage(getSubItems());
                    }

                    // Colour bands: below 5 uses the insufficient colours, 6 or more the good
                    // ones, and everything from 5 up to below 6 the middle ones, so 5.5 gets the
                    // middle colours.
                    holder.materiaBinding.progressBar.getBackground().setColorFilter(c.getResources().getColor(average < 5 ? R.color.alphainsuff : average >= 6 ? R.color.alphabuono : R.color.alphamediocre), PorterDuff.Mode.SRC_IN);
                    holder.materiaBinding.progressBar.getProgressDrawable().setColorFilter(c.getResources().getColor(average < 5 ? R.color.insuff : average >= 6 ? R.color.buono : R.color.mediocre), PorterDuff.Mode.SRC_IN);
                    holder.materiaBinding.setAvg(average);

                    // An average of 0, meaning no grade counted, hides both the bar and the text.
                    holder.materiaBinding.progressBar.setVisibility(average > 0 ? View.VISIBLE : View.GONE);
                    holder.materiaBinding.avgTxt.setVisibility(average > 0 ? View.VISIBLE : View.GONE);
                } else {
                    holder.materiaBinding.progressBar.setVisibility(View.GONE);
                    holder.materiaBinding.avgTxt.setVisibility(View.GONE);
                    holder.materiaBinding.trend.setVisibility(View.GONE);
                }

                // The trend needs at least two children. computeTrend can still return
                // Integer.MAX_VALUE when fewer than two GRV0 grades qualify, and the icon is then
                // hidden.
                if (count > 1) {
                    if (trendState == -1)
                        trendState = SubjectsAdapter.this.computeTrend(getSubItems());

                    if (trendState != Integer.MAX_VALUE) {
                        // 1 selects the up icon tinted with the good colour, -1 the down icon with
                        // the insufficient colour, and 0 the stable icon with the middle colour.
                        Drawable d = c.getResources().getDrawable(trendState == 1 ? R.drawable.ic_trend_up : (trendState == -1 ? R.drawable.ic_trend_down : R.drawable.ic_trend_stable));
                        androidx.core.graphics.drawable.DrawableCompat.setTint(d, c.getResources().getColor(trendState == 1 ? color : (trendState == -1 ? R.color.insuff : R.color.mediocre)));
                        holder.materiaBinding.trend.setImageDrawable(d);
                        holder.materiaBinding.trend.setVisibility(View.VISIBLE);
                    } else {
                        holder.materiaBinding.trend.setVisibility(View.GONE);
                    }
                } else {
                    // A recycled view may still show another subject's trend
                    holder.materiaBinding.trend.setVisibility(View.GONE);
                }
            } else {
                // With averages hidden, every bind hides all three indicators, overriding whatever
                // a recycled view showed.
                holder.materiaBinding.progressBar.setVisibility(View.GONE);
                holder.materiaBinding.avgTxt.setVisibility(View.GONE);
                holder.materiaBinding.trend.setVisibility(View.GONE);
            }

            int subjectColor = SubjectColors.getSubjectColor(c, subject);
            holder.materiaBinding.setMateria(subject);
            holder.materiaBinding.color.setImageDrawable(new ColorDrawable(subjectColor));
        }

        class SubjectViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
            ItemMateriaBinding materiaBinding;

            SubjectViewHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter mAdapter) {
                super(itemView, mAdapter);
                materiaBinding = (ItemMateriaBinding) androidx.databinding.DataBindingUtil.bind(itemView);
                // Tapping the header row expands or collapses its grades.
                itemView.setOnClickListener(v -> toggleExpansion());
            }

        }
    }

    /**
     * Single grade item shown
     * under its subject header
     */
    class GradeItem extends eu.davidea.flexibleadapter.items.AbstractSectionableItem<eu.davidea.viewholders.FlexibleViewHolder, SubjectItem> implements Comparable<eu.davidea.flexibleadapter.items.IFlexible> {
        Grade grade;

        GradeItem(SubjectItem parent, Grade grade) {
            // Passes the header so the grade is sectioned under its subject.
            super(parent);
            this.grade = grade;
        }

        @Override
        public int getLayoutRes() {
            // View type 0 (ordinary grade) uses the detail layout and type 1 (skill) the skills
            // layout; createViewHolder and bindViewHolder choose the matching holder from the same
            // value.
            return getItemViewType() == 0 ? R.layout.item_voto_detail : R.layout.item_last_skills;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GradeItem && grade.equals(((GradeItem) o).grade);
        }

        @Override
        public int getItemViewType() {
            return grade.isSkill() ? 1 : 0;
        }

        @Override
        public int compareTo(eu.davidea.flexibleadapter.items.IFlexible o) {
            // Two grades compare by grade. Against another kind of item, the grade delegates to
            // its header, so it takes the header's place relative to that item.
            if (o instanceof GradeItem)
                return this.grade.compareTo(((GradeItem) o).grade);
            else
                return ((SubjectItem) getHeader()).compareTo(o);
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter, eu.davidea.viewholders.FlexibleViewHolder holder, int position, List<Object> payloads) {
            if (holder.getItemViewType() == 0) {
                VotoDetailViewHolder vdh = (VotoDetailViewHolder) holder;
                vdh.votoDetailBinding.setGrade(grade);
                // Tints the colour view with the grade's colour, resolved from the row's context.
                vdh.votoDetailBinding.color.setColorFilter(grade.getColor(holder.itemView.getContext()));
            } else {
                ((LastSkillsViewHolder) holder).lastSkillsBinding.setGrade(grade);
            }
        }

        @Override
        public eu.davidea.viewholders.FlexibleViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            return getItemViewType() == 0 ? new VotoDetailViewHolder(view, adapter) : new LastSkillsViewHolder(view, adapter);
        }

        class VotoDetailViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
            ItemVotoDetailBinding votoDetailBinding;

            VotoDetailViewHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter mAdapter) {
                super(itemView, mAdapter);
                votoDetailBinding = (ItemVotoDetailBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }

        class LastSkillsViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
            ItemLastSkillsBinding lastSkillsBinding;

            LastSkillsViewHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter mAdapter) {
                super(itemView, mAdapter);
                lastSkillsBinding = (ItemLastSkillsBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }
    }
}
