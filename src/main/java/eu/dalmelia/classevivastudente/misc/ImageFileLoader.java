/*
 * Loads an image file as a drawable, decoded at reduced size to save memory.
 */
package eu.dalmelia.classevivastudente.misc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageFileLoader {

    private static Bitmap decodeSampledBitmap(String path) {

        //Decode bitmap with inSampleSize set
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps every fourth pixel along each side, so a 4000x3000 image
        // decodes to 1000x750.
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Drawable loadDrawable(String path) {
        Bitmap bitmap = decodeSampledBitmap(path);
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }
}
