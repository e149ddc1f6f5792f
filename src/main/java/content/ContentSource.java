package content;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * A content item handed over by another app (as a keyboard hands over an image): where it is and
 * what it is.
 */
public interface ContentSource {

    /** The platform object this item wraps, or null when there is none. */
    Object getSource();

    /** The content URI to read the item from. */
    Uri getUri();

    /** The item's MIME types and label. */
    ClipDescription getDescription();

    /** An optional link to the item on the web, or null. */
    Uri getDataUri();
}
