/*
 * Gives each instance one color for both its stroke paint and its text paint, taken by stepping
 * through a shared static palette on every construction. setBarcode stores the latest detected
 * value and posts an invalidate.
 */
package eu.dalmelia.classevivastudente.misc.barcode;

import android.graphics.Canvas;
import android.graphics.Paint;

import d.b.a.b.j.g.a;

import eu.dalmelia.classevivastudente.misc.camera.GraphicOverlay;

public class BarcodeGraphic extends GraphicOverlay.Graphic {
   /**
    * Shared by all instances and advanced before it is read, so starting from 0 the first graphic
    * takes palette index 1, the second index 2, and the third wraps to index 0.
    */
   private static int colorIndex = 0;
   private static final int[] colors;
   /**
    * Volatile so a value set on one thread is seen by the thread that runs draw.
    */
   private volatile a barcode;
   private Paint boxPaint;
   private Paint textPaint;

   static {
      colors = new int[]{-16776961, -16711681, -16711936};
   }

   BarcodeGraphic(GraphicOverlay overlay) {
      super(overlay);
      int nextIndex = colorIndex + 1;
      int[] palette = colors;
      colorIndex = nextIndex % palette.length;
      final int color = palette[colorIndex];
      this.boxPaint = new Paint();
      this.boxPaint.setColor(color);
      this.boxPaint.setStyle(Paint.Style.STROKE);
      this.boxPaint.setStrokeWidth(4.0F);
      this.textPaint = new Paint();
      this.textPaint.setColor(color);
      this.textPaint.setTextSize(36.0F);
   }

   void setBarcode(a barcode) {
      this.barcode = barcode;
      this.postInvalidate();
   }

   @Override
   public void draw(Canvas canvas) {
      // The tracked barcode itself is not drawn.
      if (this.barcode == null) {
         return;
      }
   }

   public void setTrackingId(int id) {
   }
}
