package imaging;

/** Settings of an image loader that its request options depend on. */
public final class LoaderOptions {

    /**
     * Whether the loader watches the network. When it does, requests keep their network cache
     * policy; when it does not, the request options disable the network.
     */
    public final boolean networkObserverEnabled;

    public LoaderOptions(boolean networkObserverEnabled) {
        this.networkObserverEnabled = networkObserverEnabled;
    }
}
