package imaging;

import tracking.ServiceHolder;

/**
 * CyreLio's static entry for events without properties (the class name is one R8 gave it).
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /**
     * Tracks the custom event eventName with no properties.
     */
    public static void trackEvent(String eventName) {
        ServiceHolder.Companion.getInstance().track(null, eventName, false);
    }
}
