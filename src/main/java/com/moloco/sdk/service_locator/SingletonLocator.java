/*
 * Holds an eagerly built instance of itself, a shared SdkCore slot and three Lazy keys at locator
 * indices 10 to 12.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkCore;
import com.moloco.sdk.internal.ortb.CommonUtils;

import kotlin.Lazy;

public final class SingletonLocator {
    public static final SingletonLocator instance = new SingletonLocator();
    /**
     * Volatile, so a value set on one thread is seen by readers on other threads; it stays null
     * until it is assigned.
     */
    public static volatile SdkCore sdkInstance = null;
    public static final Lazy keyC = CommonUtils.lazyFromLocator(10);
    public static final Lazy keyD = CommonUtils.lazyFromLocator(11);
    public static final Lazy keyE = CommonUtils.lazyFromLocator(12);
}
