// Stand-in for Meta Audience Network's AdViewConstructorParams: what an ad view was made with.
package com.facebook.ads.internal.api;

import android.content.Context;

public final class AdViewConstructorParams {

    public final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }
}
