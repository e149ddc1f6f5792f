package telephony;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import util.ConnectivityMonitor;

/**
 * Tells a monitor whether a 4G connection is in fact 5G non-standalone (type 10) or plain 4G
 * (type 5), from the display info the telephony service reports.
 */
public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

    public final ConnectivityMonitor monitor;
    /** What it reports to: 2 is a monitor's network type. */
    public final int kind;

    public DisplayInfoCallback(ConnectivityMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int overrideType = displayInfo.getOverrideNetworkType();
        boolean nonStandalone5g = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        monitor.updateNetworkType(nonStandalone5g ? 10 : 5);
    }
}
