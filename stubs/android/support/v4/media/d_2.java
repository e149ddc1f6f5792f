// Stand-in for the app's R8-merged helper class "d_2" that the minifier placed in the support
// library's android.support.v4.media package; here only its image part: putting a loaded bitmap on
// a view.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.overlay.ScaleMode;
import rendering.RenderOptions;

public final class d_2 {

    /**
     * Puts the bitmap on the view. An ImageView shows it, scaled by the scale mode (its own when
     * null), its bounds fitted to the bitmap when adjustViewBounds is set and the background
     * colour behind it when given; any other view gets it as its background.
     */
    public void f(View view, boolean adjustViewBounds, Bitmap bitmap, ScaleMode scaleMode, Integer backgroundColor,
            RenderOptions options) {
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        if (options != null) {
            drawable.setFilterBitmap(options.filterBitmap);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setAdjustViewBounds(adjustViewBounds);
            if (scaleMode != null) {
                imageView.setScaleType(scaleMode.scaleType);
            }
            if (backgroundColor != null) {
                imageView.setBackgroundColor(backgroundColor);
            }
            imageView.setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }
}
