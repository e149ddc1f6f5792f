package holders;

import bridge.Bridge;

/**
 * Holds the shared bridge, made once by StartupTask.initBridge; null until then.
 */
public final class BridgeHolder {

    public static volatile Bridge bridge;

    private BridgeHolder() {
    }
}
