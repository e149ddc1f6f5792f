// Stand-in for an internal class of the ironSource SDK under its R8 name (an ad SDK that cannot
// be had here).
package com.ironsource.sdk.controller;

/**
 * Steps of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no ad
 * state, so they have nothing to do.
 */
public class v_2 {
    public static void d(v_2 target, com.ironsource.x8_2 value) {
    }
}
