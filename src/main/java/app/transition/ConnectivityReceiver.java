package app.transition;

import adapters.gam.PaidEventTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.ConnectivityMonitor;

/**
 * Receives connectivity changes and has the monitor's network type worked out again.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    public final ConnectivityMonitor monitor;

    public ConnectivityReceiver(ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new PaidEventTask(18, this, context).run();
    }
}
