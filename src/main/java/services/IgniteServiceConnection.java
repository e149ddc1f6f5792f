package services;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * The connection to the Ignite remote service; holds the service's binder once it is connected.
 */
public final class IgniteServiceConnection {

    public volatile ComponentName componentName;
    public volatile IBinder service;

    /** The service is connected: its name and its binder are kept. */
    public void handleConnected(ComponentName name, IBinder binder) {
        componentName = name;
        service = binder;
    }
}
