// Stand-in for Play services Vision's BarcodeDetector, minified name d.b.a.b.j.g.b: finds a QR code
// in a frame's bitmap with zxing's QRCodeReader.
package d.b.a.b.j.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class b extends d.b.a.b.j.b<d.b.a.b.j.g.a> {

    protected b() {
    }

    /**
     * Only a QR code in a bitmap frame is found, at most one per frame, keyed by its text's hash,
     * while the real detector reads many barcode formats and several codes per frame.
     */
    @Override
    public SparseArray<d.b.a.b.j.g.a> detect(Frame frame) {
        SparseArray<d.b.a.b.j.g.a> found = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) return found;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            String text = new QRCodeReader().decode(image).getText();
            found.put(text.hashCode(), new d.b.a.b.j.g.a(text));
        } catch (ReaderException notFound) {
            // No code in this frame.
        }
        return found;
    }

    /** Builder */
    public static class a {
        public a(Context context) {
        }

        /** build() */
        public b a() {
            return new b();
        }
    }
}
