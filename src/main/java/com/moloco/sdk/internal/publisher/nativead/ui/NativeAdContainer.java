/*
 * A RelativeLayout that adds only DEFAULT_ID, set to 0, and a single Context constructor.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public final class NativeAdContainer extends RelativeLayout {
    public static final int DEFAULT_ID = 0;

    public NativeAdContainer(Context context) {
        super(context);
    }
}
