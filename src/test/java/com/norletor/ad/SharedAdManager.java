package com.norletor.ad;

import core.ServiceLocator;

/**
 * The program's one ad manager keeps the ad lib it first finds, and Robolectric keeps the process
 * between test classes: a test that registers its own lib makes the manager look it up again.
 */
public final class SharedAdManager {

    public static void forgetAdLib() {
        ServiceLocator.getAdManager().mAdBase = null;
    }
}
