package review;

import android.content.Context;

/**
 * Play Core's connection to Play's in-app review service, for the app of the context.
 */
public final class PlayClient {

    public final Context context;

    public PlayClient(Context context) {
        this.context = context;
    }
}
