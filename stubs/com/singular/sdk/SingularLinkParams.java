// Stand-in for the Singular SDK's SingularLinkParams (an attribution SDK that cannot be had here):
// a resolved Singular link.
package com.singular.sdk;

public class SingularLinkParams {

    private final String deeplink;
    private final String passthrough;
    private final boolean deferred;

    public SingularLinkParams(String deeplink, String passthrough, boolean deferred) {
        this.deeplink = deeplink;
        this.passthrough = passthrough;
        this.deferred = deferred;
    }

    /** The deep link to open in the app. */
    public String getDeeplink() {
        return deeplink;
    }

    /** The passthrough value the link carried, or null. */
    public String getPassthrough() {
        return passthrough;
    }

    /** Whether the link was resolved after install (deferred) rather than opened directly. */
    public boolean isDeferred() {
        return deferred;
    }
}
