package core;

import android.app.Activity;

import app.support.DeviceSettings;

/**
 * Rates the device the app runs on.
 */
public final class DeviceManager {

    /**
     * True for a device above the lowest tier of DeviceSettings.getDeviceTier; false while no
     * activity is set.
     */
    public boolean isGoodDevice() {
        Activity activity = ServiceLocator.getActivityHolder().getActivity();
        return activity != null && DeviceSettings.getDeviceTier(activity) > 0;
    }
}
