/*
 * Draws a filled circle of one color centered in its bounds, shrunk by an optional inset. A
 * ConstantState stores both the color and the inset so the drawable can be recreated. Alpha and
 * color filter calls have no effect.
 */
package eu.dalmelia.classevivastudente.misc.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleDrawable extends Drawable {
    private final Paint paint = new Paint();
    private final int color;
    /**
     * Pixels taken off the radius; it stays 0 when the one-argument constructor is used.
     */
    private int inset;

    public CircleDrawable(int color) {
        paint.setColor(color);

        this.color = color;
    }

    public CircleDrawable(int color, int inset) {
        this(color);

        this.inset = inset;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);

        // For a height of 40 and an inset of 4 the radius is 40 / 2 - 4 = 16. An inset of 20 or
        // more gives a radius of zero or less.
        canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), getBounds().height() / 2 - inset, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Nullable
    @Override
    public ConstantState getConstantState() {
        // Passing the inset makes copies the same size as this drawable.
        return new CircleState(color, inset);
    }

    static final class CircleState extends ConstantState {
        private int color;
        private int inset;

        CircleState(int color, int inset) {
            this.color = color;
            this.inset = inset;
        }

        @Override
        @NonNull
        public Drawable newDrawable() {
            return new CircleDrawable(color, inset);
        }

        @Override
        @NonNull
        public Drawable newDrawable(@Nullable Resources res) {
            return new CircleDrawable(color, inset);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
