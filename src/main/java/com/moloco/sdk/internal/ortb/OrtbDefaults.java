/*
 * Holds one value built lazily from IndexedProvider with index 0, created only on first access.
 */
package com.moloco.sdk.internal.ortb;

import kotlin.Lazy;

public abstract class OrtbDefaults {
    public static final Lazy defaultValue = CommonUtils.lazyFromIndex(0);
}
