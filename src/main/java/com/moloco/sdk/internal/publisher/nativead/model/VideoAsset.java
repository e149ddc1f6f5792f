/*
 * An Asset holding a video url. The constructor hands required and id to Asset.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class VideoAsset extends Asset {
    public final String url;

    public VideoAsset(int id, boolean required, String str) {
        super(required, id);
        this.url = str;
    }
}
