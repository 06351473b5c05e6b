// Stand-in for Play services Vision's BarcodeDetector under its real name, over the one
// implementation in d.b.a.b.j.g.b.
package com.google.android.gms.vision.barcode;

import android.content.Context;

import d.b.a.b.j.b.Processor;

public class BarcodeDetector extends d.b.a.b.j.g.b {

    private BarcodeDetector() {
    }

    public void setProcessor(Processor<d.b.a.b.j.g.a> processor) {
        a(processor);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
