// Stand-in for an OpenRTB model class of the Moloco SDK under its R8 name "u_2" (an ad SDK that
// cannot be had here): the project reads one value of its nested part.
package com.moloco.sdk.internal.ortb.model;

public final class u_2 {

    /** The nested part the value is read from. */
    public final Part d;

    public u_2(Part part) {
        this.d = part;
    }

    /** A nested object of the model. */
    public static final class Part {

        /** The value, or null when the ad's markup had none. */
        public final Object d;

        public Part(Object value) {
            this.d = value;
        }
    }
}
