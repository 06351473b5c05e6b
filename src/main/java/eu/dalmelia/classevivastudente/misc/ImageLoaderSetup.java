/*
 * Installs a global image loader for the navigation drawer that fetches images with Picasso and
 * shows a person icon as placeholder; it has to run before the drawer loads any profile image.
 */
package eu.dalmelia.classevivastudente.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.icons.MaterialDrawerFont;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import eu.dalmelia.classevivastudente.R;

public class ImageLoaderSetup {

    public static void registerImageLoader() {

        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri imageUri, Drawable placeholder, String tag) {
                // The placeholder stays in the view until Picasso finishes loading the uri into
                // it.
                RequestCreator request = Picasso.with(imageView.getContext()).load(imageUri);
                request.placeholder(placeholder);
                request.into(imageView);
            }

            @Override
            public void cancel(ImageView imageView) {
                // Cancels any pending Picasso request tied to this view, so a late result is not
                // loaded into it.
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
            }

            @Override
            public Drawable placeholder(Context ctx, String tag) {

                // Builds a 56dp person icon, blue on white, with 16dp padding around the glyph.
                IconicsDrawable icon = new IconicsDrawable(ctx, MaterialDrawerFont.Icon.mdf_person);

                icon.colorRes(R.color.md_blue_700);
                icon.backgroundColorRes(R.color.md_white_1000);
                icon.sizeDp(56);
                icon.paddingDp(16);

                return icon;
            }
        });
    }

}
