// Stand-in for the Moloco SDK's core services of its ad renderer kit (an ad SDK that cannot be had
// here): one of the services an EventsClient is built with (EventsLocator key 27). No method of it
// is called in this program.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** The renderer kit's core services; the locator makes one and shares it. */
public final class CoreServices {
}
