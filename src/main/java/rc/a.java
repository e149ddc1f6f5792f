package rc;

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
}
