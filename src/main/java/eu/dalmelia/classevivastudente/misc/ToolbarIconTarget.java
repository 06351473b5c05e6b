package eu.dalmelia.classevivastudente.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import eu.dalmelia.classevivastudente.R;

/**
 * Implementation of {@link Target} that sets the loaded image as the navigation icon of the given
 * toolbar, falling back to the menu icon otherwise.
 * <p>
 * The instance is set as the tag of the toolbar.
 * </p>
 *
 */
public class ToolbarIconTarget implements Target {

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
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom source) {
        toolbar.setNavigationIcon(new BitmapDrawable(context.getResources(), bitmap));
    }

    /**
     * The given drawable is ignored. Both this callback and the next one show the menu icon.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
    }
}
