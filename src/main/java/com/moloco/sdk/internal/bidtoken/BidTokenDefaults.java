/*
 * Exposes one shared coroutine dispatcher, the kotlinx IO dispatcher, set once when the class is
 * initialised.
 */
package com.moloco.sdk.internal.bidtoken;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Shared bid token default.
 */
public abstract class BidTokenDefaults {

    public static final CoroutineDispatcher tokenCodec;

    static {
        tokenCodec = Dispatchers.getIO();
    }
}
