package ui.image;

import android.content.Context;
import android.net.Uri;

import loading.LoadCallback;

/**
 * A source of content for a uri; load reports its result through the callback.
 */
public interface UriLoader {
    /** Whether this loader can handle the given uri. */
    boolean canHandle(final Uri uri);

    /** Load the resource pointed to by the uri and deliver the result. */
    void load(final Context context, final Uri uri, final LoadCallback callback);
}
