// Stand-in for Google Play services' advertising id client. Play services are not on this
// machine, so the id is made here as Play services makes one for a device: a random UUID, made
// once for the install, kept in the app's storage and the same on every later call.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public final class AdvertisingIdClient {

    public static synchronized Info getAdvertisingIdInfo(Context context) throws IOException {
        SharedPreferences store = context.getSharedPreferences("advertising_id_client", Context.MODE_PRIVATE);
        String id = store.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.edit().putString("id", id).commit();
        }
        return new Info(id);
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
