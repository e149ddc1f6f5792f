// Stand-in for the Moloco SDK's mediation info (an ad SDK that cannot be had here).
package com.moloco.sdk.publisher;

/** The mediation the app starts the SDK through. */
public final class MediationInfo {

    /** The mediation's name. */
    public final String name;

    public MediationInfo(String name) {
        this.name = name;
    }
}
