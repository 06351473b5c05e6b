/*
 * Links a per-item detection flow to one overlay graphic and to a listener. One callback a passes
 * the id to the graphic and the value to the listener, one adds the graphic and hands it the
 * value, and the other two remove it from the overlay. The hosting context must implement
 * BarcodeListener, and that is checked when the tracker is built.
 */
package eu.dalmelia.classevivastudente.misc.barcode;

import android.content.Context;

import com.google.android.gms.vision.barcode.Barcode;

import d.b.a.b.j.f_2;
import d.b.a.b.j.g.a;

import eu.dalmelia.classevivastudente.misc.camera.GraphicOverlay;

public class BarcodeTracker extends f_2<a> {
   private BarcodeGraphic graphic;
   private BarcodeTracker.BarcodeListener listener;
   private GraphicOverlay<BarcodeGraphic> overlay;

   BarcodeTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic, Context context) {
      this.overlay = overlay;
      this.graphic = graphic;
      if (context instanceof BarcodeTracker.BarcodeListener) {
         this.listener = (BarcodeTracker.BarcodeListener) context;
      } else {
         throw new RuntimeException("Hosting activity must implement BarcodeUpdateListener");
      }
   }

   @Override
   public void a(int id, a barcode) {
      this.graphic.setTrackingId(id);
      this.listener.onBarcodeDetected(barcode);
   }

   @Override
   public void a(d.b.a.b.j.b.a<a> detections, a barcode) {
      // The graphic is added before setBarcode, so it is already in the overlay when its
      // invalidate is posted.
      this.overlay.add(this.graphic);
      this.graphic.setBarcode(barcode);
   }

   @Override
   public void a(d.b.a.b.j.b.a<a> detections) {
      this.overlay.remove(this.graphic);
   }

   @Override
   public void a() {
      this.overlay.remove(this.graphic);
   }

   public interface BarcodeListener {
      void onBarcodeDetected(Barcode barcode);
   }
}
