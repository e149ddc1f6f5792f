// Stand-in for the Moloco SDK's native ad data asset under its R8 name "a" (an ad SDK that cannot
// be had here).
package com.moloco.sdk.internal.publisher.nativead.model;

/** A data asset: a text value such as a rating or a call-to-action label. */
public final class a extends e_2 {

    public final String value;

    public a(int id, boolean required, String value) {
        super(id, required);
        this.value = value;
    }
}
