// Stand-in for a Moloco SDK interface under its R8 name (the SDK is not in the build): it declares
// nothing that its implementers here must provide.
package com.moloco.sdk.internal;

public interface f_2 {
}
