package ads.dispatch;

import android.content.Context;

/**
 * An ad a mediation adapter made for one ad unit: it is loaded once, and destroyed when it is no
 * longer needed.
 */
public interface Ad {

    /** Starts loading; the result reaches the listener, on the main thread. */
    void load(Context context, AdLoadListener listener);

    /** Lets go of the network's ad object; the ad is not used afterwards. */
    void destroy();
}
