// Stand-in for an interface of the Moloco SDK's user tracker package under its R8 name "c_2" (an
// ad SDK that cannot be had here). No method of it is called or implemented in this program.
package com.moloco.sdk.internal.services.usertracker;

public interface c_2 {
}
