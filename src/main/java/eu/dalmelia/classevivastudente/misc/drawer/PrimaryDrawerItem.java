package eu.dalmelia.classevivastudente.misc.drawer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import d.e.c.s.j_2;

import eu.dalmelia.classevivastudente.R;

import java.util.List;

public class PrimaryDrawerItem extends j_2 {
    /**
     * No setter exists, so the item background is always transparent.
     */
    private int backgroundColor = Color.TRANSPARENT;

    @Override
    public void a(d.e.c.s.a.a_2 holder, List payloads) {
        super.a(holder, payloads);
        // Set after super binds the row, so these values win over anything it applied.
        holder.b_3.setBackgroundColor(backgroundColor);
        TextView tv = (TextView) holder.b_3.findViewById(R.id.material_drawer_name);
        // The float overload is in sp, so the name is 16 sp.
        tv.setTextSize(16f);
    }

    @Override
    public View a(Context ctx, ViewGroup parent) {
        ((d.e.c.s.a.a_2) a(parent)).b_3.setBackgroundColor(backgroundColor);
        return parent;
    }

    @Override
    public int i() {
        return R.layout.material_drawer_item_primary;
    }
}
