/*
 * Customises a MaterialDrawer primary item with its own layout, a background color applied both
 * when the view is created and when it is bound, and a fixed 16sp size for the item name.
 */
package eu.dalmelia.classevivastudente.misc.drawer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem;

import eu.dalmelia.classevivastudente.R;

import java.util.List;

public class PrimaryDrawerItem extends com.mikepenz.materialdrawer.model.PrimaryDrawerItem {
    private int backgroundColor = Color.TRANSPARENT;

    @Override
    public void bindView(AbstractBadgeableDrawerItem.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        // Set again on every bind because view holders are recycled between items.
        holder.itemView.setBackgroundColor(backgroundColor);
        TextView tv = holder.itemView.findViewById(R.id.material_drawer_name);
        // A float passed to setTextSize is in scaled pixels, so this is 16sp.
        tv.setTextSize(16f);
    }

    @Override
    public View generateView(Context ctx, ViewGroup parent) {
        AbstractBadgeableDrawerItem.ViewHolder holder = (AbstractBadgeableDrawerItem.ViewHolder) getViewHolder(parent);
        holder.itemView.setBackgroundColor(backgroundColor);
        return holder.itemView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.material_drawer_item_primary;
    }
}
