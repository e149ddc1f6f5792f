package i0;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a filled rectangle with rounded corners. When the card keeps room for its
 * shadow (f), the rectangle is drawn inset by the shadow padding that {@link b} works out from
 * the elevation (e) and the corner radius (a).
 */
public final class a extends Drawable {

    /** Corner radius, in pixels. */
    public float a;
    /** The card's elevation, which sets how much room the shadow takes. */
    public float e;
    /** Whether the rectangle is inset by the shadow padding (the card's compat padding). */
    public boolean f;
    /** Whether that padding also makes room for the rounded corners (prevent corner overlap). */
    public boolean g;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    public a(int color, float radius) {
        this.a = radius;
        paint.setColor(color);
    }

    /**
     * Recomputes the rectangle to draw from the given bounds, or from the current bounds when
     * null, taking the shadow padding off each side when f is set.
     */
    public void b(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (f) {
            float vertical = i0.b.b(e, a, g);
            float horizontal = i0.b.a(e, a, g);
            boundsI.inset((int) Math.ceil(horizontal), (int) Math.ceil(vertical));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        b(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, a, a, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
