// Stand-in for a BidMachine type under its R8 name (an ad SDK that cannot be had here): what its
// log line of collected cache params names (ActionLambda kind 7).
package io.bidmachine;

public final class p_2 {
    /** What the cache params were collected for. */
    public final Kind b;

    public p_2(Kind b) {
        this.b = b;
    }

    /** A kind of ad request and the name it is logged under. */
    public static final class Kind {
        public final String actionValue;

        public Kind(String actionValue) {
            this.actionValue = actionValue;
        }
    }
}
