package util;

import adapters.gam.PaidEventTask;

import android.content.Context;

import app.gam.TaskRunner;

import context.AppContext;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import netstats.StatsCollector;

/**
 * Follows the type of the device's network. It listens for connectivity changes from its start;
 * each new type is told to the collectors on the main thread. Types: 0 unknown, 1 offline, 2 Wi-Fi,
 * 3 2G, 4 3G, 5 4G, 6 other cellular, 7 Ethernet, 8 other, 9 5G standalone, 10 5G non-standalone.
 */
public final class ConnectivityMonitor {

    /** Runs the telephony callbacks: the main thread. */
    public final Executor callbackExecutor = AppContext.mainHandler::post;
    /** Told each new network type. */
    public final CopyOnWriteArrayList<StatsCollector> collectors = new CopyOnWriteArrayList<>();

    private int networkType;

    public ConnectivityMonitor(Context context) {
        // The receiver is registered on the main thread, where it will also be called.
        AppContext.mainHandler.post(new PaidEventTask(17, this, context.getApplicationContext()));
    }

    public synchronized int networkType() {
        return networkType;
    }

    public void updateNetworkType(int type) {
        synchronized (this) {
            if (networkType == type) {
                return;
            }
            networkType = type;
        }
        for (StatsCollector collector : collectors) {
            AppContext.mainHandler.post(new TaskRunner(collector, 4));
        }
    }
}
