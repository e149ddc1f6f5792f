package platform;

import org.conscrypt.Conscrypt;

/**
 * Checks for the TLS providers the app can use.
 */
public final class ProviderChecks {

    private ProviderChecks() {
    }

    /** Whether the Conscrypt library is on the class path and its native code loads. */
    public static boolean isInstalled() {
        try {
            return Conscrypt.isAvailable();
        } catch (LinkageError e) {
            return false;
        }
    }
}
