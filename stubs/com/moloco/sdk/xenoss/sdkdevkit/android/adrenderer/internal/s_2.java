// Stand-in for a Moloco SDK log message that shows a value, under its R8 name (an ad SDK that
// cannot be had here): the label is picked by its number.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import kotlin.jvm.functions.Function0;

public final class s_2 implements Function0<String> {

    public final Object value;
    public final int kind;

    public s_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        switch (kind) {
            case 12:
                return "No fill: " + value;
            case 13:
                return "Orientation properties: " + value;
            default:
                return String.valueOf(value);
        }
    }
}
