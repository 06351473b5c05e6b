package eu.dalmelia.classevivastudente.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import d.h.a.c0;

import eu.dalmelia.classevivastudente.R;

/**
 * Implementation of {@link c0} that sets the loaded image as the navigation icon of the given
 * toolbar, falling back to the menu icon otherwise.
 * <p>
 * The instance is set as the tag of the toolbar.
 * </p>
 *
 */
public class ToolbarIconTarget implements c0 {

    private Context context;
    private Toolbar toolbar;

    public ToolbarIconTarget(Context context, Toolbar toolbar) {
        this.context = context;
        this.toolbar = toolbar;
        // The toolbar holds this instance through its tag, so the instance stays reachable as long
        // as the toolbar does.
        toolbar.setTag(this);
    }

    @Override
    public void a(Bitmap bitmap, d.h.a.t.e_2 source) {
        toolbar.setNavigationIcon(new BitmapDrawable(context.getResources(), bitmap));
    }

    /**
     * The given drawable is ignored. Both this callback and the next one show the menu icon.
     */
    @Override
    public void b(Drawable errorDrawable) {
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
    }

    @Override
    public void a(Drawable placeHolderDrawable) {
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
    }
}
