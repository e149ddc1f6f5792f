package links;

import android.content.Context;

/** Opens links. */
public final class LinkOpener {

    private LinkOpener() {
    }

    /** Opens url in the app that handles it, in a new task; when no app does, nothing opens. */
    public static void open(Context context, String url) {
        tj.c_2.c(new tj.c_2(context), url);
    }
}
