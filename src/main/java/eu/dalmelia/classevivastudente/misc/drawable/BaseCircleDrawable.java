/*
 * Draws a filled circle in one color, centered in its bounds, with a radius of half the bounds
 * height. A ConstantState holding the color lets copies be made. Alpha and color filter calls are
 * ignored, and the drawable reports itself as opaque.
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

public class BaseCircleDrawable extends Drawable {

    private final Paint paint = new Paint();
    /**
     * Protected so subclasses can put it into their own ConstantState.
     */
    protected final int color;

    public BaseCircleDrawable(int color) {
        paint.setColor(color);

        this.color = color;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);

        // The radius uses integer division, so a height of 49 gives 24. Only the height sets the
        // size, so bounds narrower than they are tall make the circle extend past the left and
        // right edges.
        canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), getBounds().height() / 2, paint);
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
        return new BaseCircleState(color);
    }

    static final class BaseCircleState extends ConstantState {
        private int color;

        BaseCircleState(int color) {
            this.color = color;
        }

        @Override
        @NonNull
        public Drawable newDrawable() {
            return new BaseCircleDrawable(color);
        }

        @Override
        @NonNull
        public Drawable newDrawable(@Nullable Resources res) {
            return new BaseCircleDrawable(color);
        }

        @Override
        public int getChangingConfigurations() {
            // Returning 0 means no configuration change makes this state stale.
            return 0;
        }
    }
}
