/*
 * Builds one BarcodeTracker per call, each with its own new BarcodeGraphic and so its own palette
 * color, all sharing the overlay and context given here. A context that does not implement
 * BarcodeListener makes each call throw; the constructor does not.
 */
package eu.dalmelia.classevivastudente.misc.barcode;

import android.content.Context;

import d.b.a.b.j.e_2;
import d.b.a.b.j.f_2;
import d.b.a.b.j.g.a;

import eu.dalmelia.classevivastudente.misc.camera.GraphicOverlay;

public class BarcodeTrackerFactory implements e_2.b<a> {
   private Context context;
   private GraphicOverlay<BarcodeGraphic> overlay;

   public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> overlay, Context context) {
      this.overlay = overlay;
      this.context = context;
   }

   @Override
   public f_2<a> a(a barcode) {
      return new BarcodeTracker(this.overlay, new BarcodeGraphic(this.overlay), this.context);
   }
}
