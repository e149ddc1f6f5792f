package holders;

import dispatch.Dispatcher;

/**
 * Holds the dispatcher of the CyreLio setup: its work runs there, one task at a time, off the
 * main thread.
 */
public final class ServiceHolder {

    public static final Dispatcher dispatcher = new Dispatcher();

    private ServiceHolder() {
    }
}
