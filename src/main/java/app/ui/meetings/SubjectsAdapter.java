/*
 * Shows a list of subjects as rows bound through ItemMeetingSubjectBinding. The constructor loads
 * the whole list with addAll from BaseListAdapter, and onBindViewHolder reads each subject back by
 * position with get.
 */
package app.ui.meetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import eu.dalmelia.classevivastudente.databinding.ItemMeetingSubjectBinding;
import eu.dalmelia.classevivastudente.models.students.students.Subject;

import app.adapters.BaseListAdapter;

import java.util.List;

public class SubjectsAdapter extends BaseListAdapter<SubjectsAdapter.SubjectViewHolder, Subject> {

    /**
     * Package-private, so only classes in app.ui.meetings can create it.
     */
    SubjectsAdapter(List<Subject> subjects) {
        addAll(subjects);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        Subject subject = get(position);

        holder.binding.setSubject(subject);
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The binding is inflated with no parent view group, and the RecyclerView attaches the
        // root later.
        ItemMeetingSubjectBinding binding = ItemMeetingSubjectBinding.inflate(inflater);

        return new SubjectViewHolder(binding.getRoot());
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {

        ItemMeetingSubjectBinding binding;

        SubjectViewHolder(View view) {
            super(view);

            binding = DataBindingUtil.bind(view);
        }

    }
}
