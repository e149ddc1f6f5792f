package netstats;

import bandwidth.MeterListener;

import java.lang.ref.WeakReference;

import util.ConnectivityMonitor;

/**
 * Connects a bandwidth meter's listener to a connectivity monitor, without keeping the listener
 * alive: once it is gone, network type changes reach nobody.
 */
public final class StatsCollector {

    public final ConnectivityMonitor observer;
    public final WeakReference<MeterListener> listenerRef;

    public StatsCollector(ConnectivityMonitor observer, MeterListener listener) {
        this.observer = observer;
        this.listenerRef = new WeakReference<>(listener);
    }
}
