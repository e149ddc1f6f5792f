/*
 * An Asset holding a text string. The constructor hands required and id to Asset.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class TextAsset extends Asset {
    public final String text;

    public TextAsset(int id, boolean required, String str) {
        super(required, id);
        this.text = str;
    }
}
