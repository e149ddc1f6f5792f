// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

/** An object only the SDK makes; the project passes it on. */
public class I2 {
}
