// Stand-in for the Moloco SDK's init status (an ad SDK that cannot be had here).
package com.moloco.sdk.publisher;

/** How the SDK's init ended, with a description of why. */
public final class MolocoInitStatus {

    private final Initialization initialization;
    private final String description;

    public MolocoInitStatus(Initialization initialization, String description) {
        this.initialization = initialization;
        this.description = description;
    }

    public Initialization getInitialization() {
        return initialization;
    }

    public String getDescription() {
        return description;
    }
}
