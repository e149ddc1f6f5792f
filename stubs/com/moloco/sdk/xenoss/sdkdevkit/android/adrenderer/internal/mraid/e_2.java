// Stand-in for a Moloco SDK log message of the MRAID web controller under its R8 name (an ad SDK
// that cannot be had here): the message is picked by its number.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0<String> {

    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String invoke() {
        switch (kind) {
            case 24:
                return "Ad loaded";
            case 25:
                return "Close requested";
            case 26:
                return "Open ignored: the ad was not tapped";
            case 28:
                return "Open requested without a url";
            case 29:
                return "Resize requested; it is not supported";
            default:
                return "MRAID message " + kind;
        }
    }
}
