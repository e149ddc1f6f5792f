package com.moloco.sdk.internal.bidtoken;

import ds.n0_2;

import js.d_2;
import js.e_2;

/**
 * Shared bid token default.
 */
public abstract class BidTokenDefaults {

    public static final d_2 tokenCodec;

    static {
        e_2 factory;
        factory = n0_2.a;
        // Assigned once during class initialization and shared by all readers.
        tokenCodec = d_2.c;
    }
}
