/*
 * Shows the given grades in a RecyclerView, each row bound through data binding to its grade, with
 * a circular swatch and text tinted in the grade's colour. The constructor copies the list into
 * the base list adapter item by item. onCreateViewHolder inflates a row and wraps it in
 * GradeViewHolder, and onBindViewHolder fills it by position. Row taps go to one optional
 * listener, which receives neither the grade nor the position.
 */
package app.ui.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaseListAdapter;
import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemVotoRegistroBinding;
import eu.dalmelia.classevivastudente.misc.drawable.InsetCircleDrawable;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

import java.util.List;

public class GradesAdapter extends BaseListAdapter<GradesAdapter.GradeViewHolder, Grade> {
    private Context context;
    /**
     * Null until setOnGradeClickListener is called; until then the null check in the click handler
     * ignores taps.
     */
    private OnGradeClickListener listener;

    public GradesAdapter(List<Grade> grades, Context context) {
        for (Grade g : grades) {
            add(g);
        }

        this.context = context;
    }

    public void setOnGradeClickListener(OnGradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        Grade current = get(position);

        holder.binding.setGrade(current);
        // The grade colour is resolved with the adapter's context, while the background colour
        // comes from the row view's context.
        InsetCircleDrawable drawable = new InsetCircleDrawable(current.getColor(context), holder.itemView.getContext().getResources().getColor(R.color.colorGradeBackground));
        holder.binding.color.setImageDrawable(drawable);
        holder.binding.textColor.setTextColor(current.getColor(context));

        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemVotoRegistroBinding binding = ItemVotoRegistroBinding.inflate(inflater);
        return new GradeViewHolder(binding.getRoot());
    }

    public interface OnGradeClickListener {
        void onClick();
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {
        ItemVotoRegistroBinding binding;

        GradeViewHolder(View v) {
            super(v);
            binding = (ItemVotoRegistroBinding) androidx.databinding.DataBindingUtil.bind(v);
        }
    }
}
