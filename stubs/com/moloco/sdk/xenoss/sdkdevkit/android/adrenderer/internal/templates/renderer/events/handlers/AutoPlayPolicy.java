// Stand-in for the Moloco SDK's autoplay policy (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import com.moloco.sdk.internal.services.bidtoken.AutoPlayPolicyCompanion;

/** Whether an ad's media may start playing on its own or only after a tap. */
public enum AutoPlayPolicy {
    NO_USER_GESTURE_REQUIRED,
    USER_GESTURE_REQUIRED;

    public static final AutoPlayPolicyCompanion Companion = new AutoPlayPolicyCompanion();
}
