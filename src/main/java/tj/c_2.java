package tj;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the links of a Vungle ad outside the app (under its R8 name).
 */
public final class c_2 {

    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    /** Opens the URL in the app that handles it, in a new task; when no app does, nothing opens. */
    public static void c(c_2 opener, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            opener.context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No browser or other app takes the link.
        }
    }
}
