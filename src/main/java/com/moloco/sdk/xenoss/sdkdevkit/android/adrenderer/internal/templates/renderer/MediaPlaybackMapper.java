/*
 * Holds a lookup table, filled once when the class loads, that turns an AutoPlayPolicy ordinal
 * into the case label used by MediaPlaybackUpdater's switch.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.internal.services.bidtoken.AutoPlayPolicyCompanion;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AutoPlayPolicy;

// Maps AutoPlayPolicy ordinals to switch cases.
public abstract class MediaPlaybackMapper {
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$AutoPlayPolicy;

    static {
        // The table is sized to the number of policies, so every ordinal is a valid index;
        // unfilled slots stay 0 and fall to the default case.
        int[] iArr = new int[AutoPlayPolicy.values().length];
        try {
            AutoPlayPolicyCompanion companion = AutoPlayPolicy.Companion;
            // Ordinal 1 maps to case 1 and ordinal 0 maps to case 2. Each write is guarded
            // separately, so a missing constant leaves only its own slot at 0.
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AutoPlayPolicyCompanion companion = AutoPlayPolicy.Companion;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$AutoPlayPolicy = iArr;
    }
}
