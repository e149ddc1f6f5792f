// Stand-in for an interface of the Moloco SDK's bid token package under its R8 name "b" (an ad
// SDK that cannot be had here). No method of it is called or implemented in this program.
package com.moloco.sdk.internal.bidtoken;

public interface b {
}
