package rc;

import android.app.Activity;

import callbacks.AdLoadListener;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

/**
 * A test load of the mediation test suite: it loads an ad of one network config and tells its
 * listener whether the network's own adapter filled it.
 */
public abstract class a {

    /** The network config under test; it keeps the last test result. */
    public NetworkConfig a;
    /** Told the outcome of the load. */
    public AdLoadListener b;
    /** Set once the load was cancelled; later results are dropped. */
    public boolean e;

    /**
     * The class name of the mediation adapter that filled the loaded ad, or null while no ad is
     * loaded.
     */
    public abstract String a();

    /** Loads a test ad of a's ad unit; the outcome reaches b unless the load is cancelled (e). */
    public abstract void load(Activity activity);

    /** Shows the loaded ad. Banner and native ads show in the suite's list, so they do nothing here. */
    public void show(Activity activity) {
    }
}
