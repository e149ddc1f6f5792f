// Stand-in for the Moloco SDK's native ad model under its R8 name "n_2" (an ad SDK that cannot be
// had here): the ad's assets, kept by kind.
package com.moloco.sdk.internal.publisher.nativead.model;

import java.util.List;

public final class n_2 {

    /** The data assets (ratings, call-to-action labels and the like). */
    public final List<a> a;
    /** The image assets. */
    public final List<b> b;
    /** The title assets. */
    public final List<c_2> c;
    /** The video assets. */
    public final List<d_2> d;

    public n_2(List<a> data, List<b> images, List<c_2> titles, List<d_2> videos) {
        this.a = data;
        this.b = images;
        this.c = titles;
        this.d = videos;
    }
}
