// Stand-in for the Unity Ads SDK's app set ID source (an ad SDK that cannot be had here): the step
// that takes the app set ID Play services gives.
package com.unity3d.ads.core.data.datasource;

import kotlin.jvm.functions.Function1;

public final class AndroidAppSetIdDataSource {

    /** Hands the result of the app set ID task to the callback that asked for it. */
    public static void a(Object result, Function1<Object, Object> callback) {
        callback.invoke(result);
    }
}
