// Stand-in for the switch map javac made for the Moloco SDK's creative types, under its R8 name
// "c1_2" (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.m_2;

/** Numbers the creative types 1 to 7 in their declared order, indexed by ordinal. */
public final class c1_2 {

    /** Case number of each creative type, by its ordinal. */
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$m_2 =
            new int[m_2.values().length];

    static {
        m_2[] types = m_2.values();
        for (int index = 0; index < types.length; index++) {
            $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$m_2[types[index].ordinal()] = index + 1;
        }
    }

    private c1_2() {
    }
}
