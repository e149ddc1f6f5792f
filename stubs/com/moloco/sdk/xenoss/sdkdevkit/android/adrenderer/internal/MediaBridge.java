// Stand-in for the Moloco SDK's link opener under the name the app gives it (an ad SDK that cannot
// be had here): it opens an ad's links, such as its privacy page, outside the app.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.moloco.sdk.internal.MolocoLogger;

/** Opens links in the app the device views them with (a browser, for web pages). */
public final class MediaBridge {

    /** The context the links are opened from; the application's, so a new task is started. */
    public final Context context;

    public MediaBridge(Context context) {
        this.context = context;
    }

    /** Opens url; when no app on the device can open it, that is logged and nothing opens. */
    public void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MolocoLogger.error("MediaBridge", "No app can open " + url, e);
        }
    }
}
