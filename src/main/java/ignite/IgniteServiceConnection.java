package ignite;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to Digital Turbine Ignite's remote service in packageName; e_2 action 15 binds it.
 */
public final class IgniteServiceConnection implements ServiceConnection {

    /** Guards the bind and the binder. */
    public final Object lock = new Object();
    public final String packageName;
    /** Where the service is bound from; null binds nothing. */
    public final Context context;
    /** The service's binder while connected, else null. */
    public IBinder service;

    public IgniteServiceConnection(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (lock) {
            service = binder;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            service = null;
        }
    }
}
