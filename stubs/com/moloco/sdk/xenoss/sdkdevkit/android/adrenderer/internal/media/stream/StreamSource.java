// Stand-in for the Moloco SDK's media stream start state under the name the app gives it (an ad
// SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

/** The state a media stream starts in: the file its media goes into, before anything is reported. */
public final class StreamSource extends StreamStatus {

    /** Where the media is saved. */
    public final File file;

    public StreamSource(File file) {
        this.file = file;
    }
}
