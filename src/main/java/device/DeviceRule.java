package device;

/**
 * The one entry of FilteredList kind 2: the device the app runs on.
 */
public final class DeviceRule {

    public final String manufacturer = android.os.Build.MANUFACTURER;
    public final String model = android.os.Build.MODEL;
}
