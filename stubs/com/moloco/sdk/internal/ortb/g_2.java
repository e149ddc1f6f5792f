// Stand-in for the Moloco SDK's string helpers under their R8 name (the same work as
// CommonUtils in this package, which is not in the build yet).
package com.moloco.sdk.internal.ortb;

public final class g_2 {

    public static String h(String first, String second) {
        return first + second;
    }
}
