// Stand-in for Play services Vision's Barcode, minified name d.b.a.b.j.g.a, over
// com.google.android.gms.vision.barcode.Barcode.
package d.b.a.b.j.g;

import com.google.android.gms.vision.barcode.Barcode;

public class a extends Barcode {
    public a(String rawValue) {
        super(rawValue);
    }
}
