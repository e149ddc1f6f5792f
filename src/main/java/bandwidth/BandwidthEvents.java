/*
 * Passes each bandwidth sample to every registered listener in turn, on the caller's thread.
 */
package bandwidth;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the listeners of a bandwidth meter its samples.
 */
public final class BandwidthEvents {

    /**
     * Copy-on-write, so a listener added or removed while notifySample runs does not disturb that
     * loop, which walks a snapshot of the list.
     */
    public final CopyOnWriteArrayList<BandwidthListener> listeners = new CopyOnWriteArrayList<>();

    public void notifySample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        for (BandwidthListener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }
}
