package loader;

import android.content.Context;

import app.support2.SharedHelper;
import imaging.LoaderOptions;

/**
 * An image loader: its context, its settings, and the request service (a {@link SharedHelper} of
 * kind 5) that turns its requests into decode options and error results.
 */
public final class ImageLoaderImpl {
    public final Context context;
    public final LoaderOptions options;
    public final SharedHelper requestService;

    public ImageLoaderImpl(Context context, LoaderOptions options) {
        this.context = context;
        this.options = options;
        this.requestService = new SharedHelper(this, options);
    }
}
