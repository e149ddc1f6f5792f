// Stand-in for Google Play services' API client (Play services cannot be had here): only the
// listener type that the project implements.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/** A client of Google Play services' APIs. */
public abstract class GoogleApiClient {

    /** Hears that a connection to Play services failed. */
    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }
}
