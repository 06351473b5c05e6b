/*
 * Drawer divider item that paints its divider line in a color resource chosen at construction,
 * while reusing the library's own divider layout and view type.
 */
package eu.dalmelia.classevivastudente.misc;

import android.view.View;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;

import eu.dalmelia.classevivastudente.R;

import java.util.List;

public class DrawerDividerItem extends DividerDrawerItem {

    private int colorRes;

    public DrawerDividerItem(int colorRes) {
        this.colorRes = colorRes;
    }

    @Override
    public void bindView(DividerDrawerItem.ViewHolder holder, List payloads) {
        // The base binding runs first, so the color set here is applied on top of it.
        super.bindView(holder, payloads);

        View divider = holder.itemView.findViewById(R.id.material_drawer_divider);
        divider.setBackgroundColor(holder.itemView.getContext().getResources().getColor(colorRes));
    }

    @Override
    public int getType() {
        return R.id.material_drawer_item_divider;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.material_drawer_item_divider;
    }
}
