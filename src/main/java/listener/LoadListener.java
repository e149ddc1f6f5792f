package listener;

/**
 * Hears how a network adapter's load (ads.network.NetworkAdapter.load) ends; it names no event of
 * its own here.
 */
public interface LoadListener {
}
