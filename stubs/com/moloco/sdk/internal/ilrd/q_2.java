// Stand-in for the Moloco SDK's impression-level revenue data (ILRD) provider under its R8 name
// "q_2" (an ad SDK that cannot be had here): it knows the publisher's user, whose id goes with
// each revenue record.
package com.moloco.sdk.internal.ilrd;

public final class q_2 {

    /** The publisher's user, or null when none was given. */
    public final User b;

    public q_2(User user) {
        this.b = user;
    }

    /** The publisher's user as the SDK was told it. */
    public static final class User {

        /** The user's id, or null when the publisher gave none. */
        public final String a;

        public User(String id) {
            this.a = id;
        }
    }
}
