/*
 * Draws a ring: the base class paints a full circle in the first color, then a circle 8 pixels
 * smaller in radius is painted over it in the second color. Its ConstantState keeps both colors so
 * copies look the same.
 */
package eu.dalmelia.classevivastudente.misc.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InsetCircleDrawable extends BaseCircleDrawable {

    public InsetCircleDrawable(int color, int color2) {
        super(color);

        // paint2 already exists here although it is declared below, because field initializers run
        // after super returns and before the constructor body.
        paint2.setColor(color2);
    }

    private final Paint paint2 = new Paint();

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        // With a height of 48 the outer radius is 24 and the inner one 16, leaving an 8-pixel band
        // of the first color.
        canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), getBounds().height() / 2 - 8, paint2);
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
        // The state carries both colors, so copies made from it keep the inner circle.
        return new InsetCircleState(color, paint2.getColor());
    }

    static final class InsetCircleState extends ConstantState {
        private int color;
        private int color2;

        InsetCircleState(int color, int color2) {
            this.color = color;
            this.color2 = color2;
        }

        @Override
        @NonNull
        public Drawable newDrawable() {
            // ConstantState.newDrawable(Resources) is not overridden here, so it falls back to
            // this method.
            return new InsetCircleDrawable(color, color2);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
