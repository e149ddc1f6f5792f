package workdb;

import android.net.Uri;

import app.support.DDODevice;
import app.tasks.TaskRunnable;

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
     * Reads the advertising id, then sends the GET (app.tasks.TaskRunnable's install job: every
     * failure is logged, not thrown).
     */
    private void reportInstall() {
        payload = DDODevice.getDeviceGAID();
        String url = Uri.parse(bundle).buildUpon()
                .appendQueryParameter("cid", cid)
                .appendQueryParameter("gaid", payload)
                .build().toString();
        new TaskRunnable(this, url, "install", 8).run();
    }

    /** Drops what the report carries (endpoint, campaign id and the id read) once it is done. */
    public void releaseResources() {
        bundle = null;
        cid = null;
        payload = null;
    }
}
