package app.support;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.norletor.util.debug.DDODebug;

import core.ServiceLocator;

/**
 * Device identifiers. Each call asks the system again and may block, so call it off the main
 * thread.
 */
public abstract class DDODevice {

    /**
     * The Google advertising id, or "" when it cannot be had.
     */
    public static String getDeviceGAID() {
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(ServiceLocator.getInstance().context).getId();
            return id != null ? id : "";
        } catch (Exception e) {
            DDODebug.LogE("ddo_common", e);
            return "";
        }
    }
}
