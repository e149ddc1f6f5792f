// Stand-in for BidMachine's advertising id holder under its R8 name (an ad SDK that cannot be had
// here): the id is read once, in the background (f0_2 kind 0).
package io.bidmachine;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.atomic.AtomicBoolean;

public final class h0_2 {

    /** Whether the read has been started. */
    public final AtomicBoolean a = new AtomicBoolean();

    /** The advertising id; null until read, and when Play services give none. */
    public volatile String id;

    /** Reads the advertising id from Play services. */
    public void b(Context context) {
        try {
            id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            id = null;
        }
    }
}
