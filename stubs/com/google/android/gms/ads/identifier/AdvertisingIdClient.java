// Stand-in for Google Play services' advertising id client. Play services are not on this
// machine, so asking for the id fails the way it does on a device without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services are not available");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
