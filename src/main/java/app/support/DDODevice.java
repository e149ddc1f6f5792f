package app.support;

import androidx.activity.e_2;

/**
 * Device identifiers. Each call asks the system again and may block, so call it off the main
 * thread.
 */
public abstract class DDODevice {

    /**
     * The Google advertising id, or "" when it cannot be had. The lookup is e_2's action 13,
     * which stores the id under "AdvertisingId".
     */
    public static String getDeviceGAID() {
        new e_2(DDODevice.class, 13).run();
        String id = DeviceSettings.advertisingId;
        return id != null ? id : "";
    }
}
