package image;

import android.graphics.drawable.Drawable;

/** The outcome of a request that failed: the drawable to show instead (may be null) and why. */
public final class FailureResult {
    public final Drawable drawable;
    public final LoadRequest request;
    public final Throwable error;

    public FailureResult(Drawable drawable, LoadRequest request, Throwable error) {
        this.drawable = drawable;
        this.request = request;
        this.error = error;
    }
}
