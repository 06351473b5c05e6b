// Stand-in for QRGen's QRCode (net.glxn.qrgen.android), minified name k.a.a.a.c_2: encodes the text
// with zxing's QRCodeWriter and draws the matrix as a black and white bitmap.
package k.a.a.a;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class c_2 {

    private static final int SIZE = 125;

    private final String text;

    private c_2(String text) {
        this.text = text;
    }

    /** from(text) */
    public static c_2 b(String text) {
        return new c_2(text);
    }

    /** bitmap() */
    public Bitmap a() {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException e) {
            throw new IllegalStateException("Cannot encode the QR code", e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
