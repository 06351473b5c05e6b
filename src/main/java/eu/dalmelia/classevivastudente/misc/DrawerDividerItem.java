package eu.dalmelia.classevivastudente.misc;

import android.view.View;

import eu.dalmelia.classevivastudente.R;

import java.util.List;

public class DrawerDividerItem extends d.e.c.s.g_2 {

    /**
     * A color resource id, not a color value. It is resolved through getColor when the item is
     * bound.
     */
    private int colorRes;

    public DrawerDividerItem(int colorRes) {
        this.colorRes = colorRes;
    }

    @Override
    public void a(d.e.c.s.g_2.b holder, List payloads) {
        super.a(holder, payloads);

        // Runs after the superclass has bound the holder. The layout returned below must contain
        // material_drawer_divider, or findViewById returns null.
        View divider = holder.b_3.findViewById(R.id.material_drawer_divider);
        divider.setBackgroundColor(holder.b_3.getContext().getResources().getColor(colorRes));
    }

    @Override
    public int getType() {
        return R.id.material_drawer_item_divider;
    }

    /**
     * This layout has to contain the view with id material_drawer_divider.
     */
    @Override
    public int i() {
        return R.layout.material_drawer_item_divider;
    }
}
