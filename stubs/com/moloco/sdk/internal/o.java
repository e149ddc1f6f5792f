// Stand-in for a service of the Moloco SDK under its R8 name "o" (an ad SDK that cannot be had
// here), made from the application context (SwitchSupplier's last opcode).
package com.moloco.sdk.internal;

import android.content.Context;

public final class o {

    /** The application context. */
    public final Context a;

    public o(Context context) {
        this.a = context;
    }
}
