// Stand-in for a Kotlin object of the Moloco SDK's native ad UI under its R8 name "f_2" (an ad SDK
// that cannot be had here): the project only reads its instance (SwitchFunction's opcode 20).
package com.moloco.sdk.internal.publisher.nativead.ui;

public final class f_2 {

    /** The one instance. */
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
