// Stand-in for the Vungle SDK's init callback under its R8 name (an ad SDK that cannot be had
// here): told that the SDK has started.
package com.vungle.ads;

public interface a1_2 {

    void onSuccess();
}
