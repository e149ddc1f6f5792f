package platform;

import java.security.Provider;
import java.security.Security;

/**
 * Facts about the platform's TLS, read once when the class loads.
 */
public final class PlatformFlags {

    /** Whether Conscrypt is the first (preferred) security provider. */
    public static final boolean enabled = conscryptFirst();

    private PlatformFlags() {
    }

    private static boolean conscryptFirst() {
        Provider[] providers = Security.getProviders();
        return providers.length > 0 && "Conscrypt".equals(providers[0].getName());
    }
}
