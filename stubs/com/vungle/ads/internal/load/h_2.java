// Stand-in for the Vungle SDK's ad loader callback under its R8 name (an ad SDK that cannot be had
// here): told of the ad a load got.
package com.vungle.ads.internal.load;

public interface h_2 {

    void onSuccess(oj.b advertisement);
}
