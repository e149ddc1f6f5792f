// Stand-in for a Moloco SDK class under its R8 name "i_2" (an ad SDK that cannot be had here): a
// value that is made on first use by its source's j().
package com.moloco.sdk.internal;

public final class i_2 {

    /** What the value is made from. */
    public final Source a;

    public i_2(Source source) {
        this.a = source;
    }

    /** Makes the value. */
    public interface Source {

        Object j();
    }
}
