// Stand-in for Google Play services' connection result (Play services cannot be had here).
package com.google.android.gms.common;

/** How a connection to Google Play services ended; only Play services makes these. */
public final class ConnectionResult {
}
