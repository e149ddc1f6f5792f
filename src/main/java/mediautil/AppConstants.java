package mediautil;

/**
 * Facts about the device the media code runs on, as this copy of it names them.
 */
public final class AppConstants {

    /** The device's Android API level. */
    public static final int sdkInt = Platform.sdkInt;

    private AppConstants() {
    }
}
