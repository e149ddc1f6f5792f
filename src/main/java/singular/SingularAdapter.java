package singular;

import app.callbacks.ObjectCallback;
import tracker.ThirdPartyTracker;
import com.norletor.util.debug.DDODebug;

/**
 * The adapter of the Singular attribution SDK; a resolved Singular deep link reaches the game
 * through its deepLinkCallback, the device's attribution through its attributionCallback.
 */
public class SingularAdapter extends ThirdPartyTracker {

    /** Gets each resolved deep link, as a DDODeepLinkData. */
    public ObjectCallback deepLinkCallback;

    /** Gets the device's attribution, as a models.ModelWrapper. */
    public ObjectCallback attributionCallback;

    /** Made and kept by the SDK setup. */
    public static SingularAdapter instance;

    /** Logs a step of the deep link flow by its code, e.g. "B" once a link is resolved. */
    public static void logCode(String code) {
        DDODebug.LogD("adkit_singular", "deep link step ", code);
    }
}
