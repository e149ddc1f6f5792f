// Stand-in for the Moloco SDK's native ad image asset under its R8 name "b" (an ad SDK that cannot
// be had here).
package com.moloco.sdk.internal.publisher.nativead.model;

/** An image asset. */
public final class b extends e_2 {

    /** Where the image is loaded from. */
    public final String url;

    public b(int id, boolean required, String url) {
        super(id, required);
        this.url = url;
    }
}
