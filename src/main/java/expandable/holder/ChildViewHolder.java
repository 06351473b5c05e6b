/*
 * Plain holder for child rows that adds nothing beyond the itemView constructor.
 */
package expandable.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder{
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
