/*
 * Header-row holder that makes its whole itemView clickable and forwards each click, with the
 * adapter position, to the GroupClickListener the adapter sets. After the click it runs the
 * onGroupExpanded or onGroupCollapsed hook. Subclasses may override these hooks; both are empty
 * here.
 */
package expandable.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import expandable.listener.GroupClickListener;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private GroupClickListener groupClickListener;
    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }
    public void setGroupClickListener(GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }
    @Override
    public void onClick(View view) {
        if (groupClickListener != null) {
            // onGroupClick answers the state before the toggle, so an expanded group has just
            // collapsed.
            boolean expanded = groupClickListener.onGroupClick(getAdapterPosition());
            if (expanded) {
                onGroupCollapsed();
            } else {
                onGroupExpanded();
            }
        }
    }
    public void onGroupExpanded() {
    }

    public void onGroupCollapsed() {
    }
}
