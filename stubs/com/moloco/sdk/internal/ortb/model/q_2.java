// Stand-in for a part of the Moloco SDK's OpenRTB bid response decoding under its R8 name "q_2"
// (an ad SDK that cannot be had here); it needs no settings.
package com.moloco.sdk.internal.ortb.model;

public final class q_2 {
}
