// Stand-in for Play services Vision's Barcode: a detected barcode and its raw value (field c, the
// minified name of rawValue). d.b.a.b.j.g.a is the same class by its minified name.
package com.google.android.gms.vision.barcode;

public class Barcode {

    /** rawValue */
    public String c;

    public Barcode(String rawValue) {
        this.c = rawValue;
    }
}
