/*
 * Stateless connection-failure listener for the Google Play services API client that passes each
 * ConnectionResult straight to the static ob_2.a.
 */
package app.callbacks2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.ob_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    public ConnectionFailedListener() {}

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ob_2.a(connectionResult);
    }
}
