package eu.dalmelia.classevivastudente.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import d.e.c.t.a;
import d.e.c.t.b;

import eu.dalmelia.classevivastudente.R;

public class ImageLoaderSetup {

    public static void registerImageLoader() {

        // Every callback takes its context from the given view or argument, so this anonymous
        // class keeps no context of its own.
        b.a(new a() {
            @Override
            public void a(ImageView imageView, Uri imageUri, Drawable placeholder, String tag) {
                d.h.a.x request = d.h.a.t.a(imageView.getContext()).a(imageUri);
                request.a(placeholder);
                request.a(imageView);
            }

            @Override
            public void a(ImageView imageView) {
                d.h.a.t.a(imageView.getContext()).a(imageView);
            }

            @Override
            public Drawable a(Context ctx, String tag) {

                // The tag argument is ignored. Every call builds a new icon with the same colors
                // and sizes.
                d.e.b.a icon = new d.e.b.a(ctx, d.e.c.q.a.a_2.mdf_person);

                icon.c(R.color.md_blue_700);
                icon.g(R.color.md_white_1000);
                icon.q(56);
                icon.l(16);

                return icon;
            }
        });
    }

}
