package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

/**
 * Makes the Moloco SDK service that one locator key stands for, chosen by the key's index (0 to
 * 27: the locator classes beside it each hold their keys as Kotlin lazies over this class, through
 * CommonUtils.lazyFromLocator). The services come with the Moloco core code, which is not in this
 * build yet, so asking for any index fails and says which one was asked for.
 */
public final class LazyServiceLocator implements Function0<Object> {

    /** Which service this key makes. */
    public final int index;

    public LazyServiceLocator(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("No Moloco SDK service is built for locator index " + index);
    }
}
