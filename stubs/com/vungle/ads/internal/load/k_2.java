// Stand-in for the Vungle SDK's asset download listener under its R8 name (an ad SDK that cannot be
// had here): told why a download failed.
package com.vungle.ads.internal.load;

public interface k_2 {

    void onError(Throwable error);
}
