// Stand-in for the Moloco SDK's bid token service under its R8 name "g_2" (an ad SDK that cannot be
// had here): it holds what its bid token requests carry beside the SDK version (SwitchFunction's
// opcode 22 fills a qq.o request with it).
package com.moloco.sdk.internal.services.bidtoken;

public final class g_2 {

    /** What the service's requests carry. */
    public final Config c;

    public g_2(Config config) {
        this.c = config;
    }

    /** The part of the service's state that goes into a request. */
    public static final class Config {

        /** The value a request carries beside the SDK version; null when the service has none. */
        public final Object b;

        public Config(Object value) {
            this.b = value;
        }
    }
}
