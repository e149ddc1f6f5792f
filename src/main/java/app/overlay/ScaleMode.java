package app.overlay;

import android.widget.ImageView;

/**
 * How an image is scaled into its view.
 */
public enum ScaleMode {
    /** Whole image, centred, aspect ratio kept. */
    Fit(ImageView.ScaleType.FIT_CENTER),
    /** Stretched over the whole view. */
    Fill(ImageView.ScaleType.FIT_XY),
    /** Covers the view, aspect ratio kept, the overflow cut off. */
    Crop(ImageView.ScaleType.CENTER_CROP);

    public final ImageView.ScaleType scaleType;

    ScaleMode(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
