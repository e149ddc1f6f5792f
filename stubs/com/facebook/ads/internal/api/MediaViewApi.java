// Stand-in for Meta Audience Network's MediaViewApi: the SDK side of a MediaView. Without the SDK
// there is no media; it only knows the view it serves.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public class MediaViewApi {

    public MediaView view;

    public void initialize(AdViewConstructorParams params, MediaView mediaView) {
        view = mediaView;
    }
}
