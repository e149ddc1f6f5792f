// Stand-in for the Moloco SDK's media stream state "in progress" under its R8 name "g_2" (an ad SDK
// that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

/** A media stream under way: the file its media goes into and how far the download has got. */
public final class g_2 extends StreamStatus {

    public final File file;

    public final StreamProgress progress;

    public g_2(File file, StreamProgress progress) {
        this.file = file;
        this.progress = progress;
    }
}
