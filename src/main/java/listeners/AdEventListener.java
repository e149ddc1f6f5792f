package listeners;

/**
 * What hears a BidMachine ad's events (ads.bidmachine.AdCallbackWrapper is one); it names no event
 * of its own here.
 */
public interface AdEventListener {
}
