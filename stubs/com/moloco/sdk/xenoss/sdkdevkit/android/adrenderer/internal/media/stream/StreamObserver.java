// Stand-in for the Moloco SDK's listener of a media stream under the name the app gives it (an ad
// SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/** Hears a media stream's reports (StreamController). */
public interface StreamObserver {

    /** Takes in a report on the stream, which becomes its state. */
    void updateState(StreamEvent event);
}
