// Stand-in for an internal class of the ironSource SDK under its R8 name (an ad SDK that cannot
// be had here).
package com.ironsource;

/** An object only the SDK makes; the project passes it on. */
public class x8_2 {
}
