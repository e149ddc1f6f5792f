package workdb;

import android.net.Uri;

import app.event.dispatch.EventTrack;
import app.support.DDODevice;
import app.support.DeviceSettings;

import com.norletor.util.DDOBundle;
import com.norletor.util.debug.DDODebug;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import core.ServiceLocator;

/**
 * A background job; kind picks it. Kind 7 is the Flat install report the AdMob adapter sends at
 * SDK start: it reads the advertising id into payload and sends a GET to the Flat endpoint in
 * bundle with the campaign id and the advertising id as the "cid" and "gaid" query parameters.
 * A 200 reply marks the install as reported ("FlatInstall") and logs "Flat_gaid" with the id.
 */
public final class ResourceReleaser {

    public final int kind;
    /** The Flat endpoint from the adapter config ("flat_bundle"). */
    public String bundle;
    /** The Flat campaign id from the adapter config ("flat_cid"). */
    public String cid;
    /** The advertising id the report carries, once read. */
    public String payload;

    public ResourceReleaser(int kind) {
        this.kind = kind;
    }

    /**
     * Starts the job on its own thread, since it blocks on the advertising id and the network.
     */
    public void execute() {
        if (kind == 7) {
            new Thread(this::reportInstall, "ddo_flat").start();
        }
    }

    /**
     * Every failure is logged, not thrown; one-minute connect and read timeouts.
     */
    private void reportInstall() {
        payload = DDODevice.getDeviceGAID();
        String url = Uri.parse(bundle).buildUpon()
                .appendQueryParameter("cid", cid)
                .appendQueryParameter("gaid", payload)
                .build().toString();
        HttpURLConnection connection = null;
        try {
            DDODebug.LogD("app_admob", "Flat ", url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept", "application/json");
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setUseCaches(false);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The body carries nothing the app uses; it is read to the end and dropped.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    while (in.read(buffer) != -1) {
                    }
                }
                DeviceSettings.setStoredBoolean("FlatInstall", true);
                DDOBundle event = DDOBundle.obtainWith("value", payload);
                event.label = "Flat_gaid";
                ServiceLocator.eventDispatcher().postWithExtra(EventTrack.FirebaseEvent, "d29a7c73fe7eb9f5e89067f78e531c7b", "Flat_gaid", event);
                event.recycle();
            } else {
                DDODebug.LogE("app_admob", new Exception("HttpURLConnection not HTTP_OK"));
            }
        } catch (Exception e) {
            DDODebug.LogE("app_admob", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Drops what the report carries (endpoint, campaign id and the id read) once it is done. */
    public void releaseResources() {
        bundle = null;
        cid = null;
        payload = null;
    }
}
