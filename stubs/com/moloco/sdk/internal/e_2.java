// Stand-in for a Moloco SDK settings class under its R8 name (the SDK is not in the build): the app
// here uses it only as a type.
package com.moloco.sdk.internal;

public class e_2 {
}
