// Stand-in for an interface of the Moloco SDK's publisher package under its R8 name "d1_2" (an ad
// SDK that cannot be had here). No method of it is called or implemented in this program.
package com.moloco.sdk.internal.publisher;

public interface d1_2 {
}
