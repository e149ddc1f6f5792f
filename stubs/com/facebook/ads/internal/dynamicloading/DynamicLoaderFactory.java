// Stand-in for Meta Audience Network's DynamicLoaderFactory: the loader of the SDK's internals,
// here the plain stand-ins.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {

    private static final DynamicLoaderFactory LOADER = new DynamicLoaderFactory();

    public static DynamicLoaderFactory makeLoader(Context context) {
        return LOADER;
    }

    public MediaViewApi createMediaViewApi() {
        return new MediaViewApi();
    }
}
