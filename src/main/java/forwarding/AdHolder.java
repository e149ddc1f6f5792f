package forwarding;

/**
 * Holds the full-screen ad a mediation adapter loaded, until it is shown.
 */
public final class AdHolder {

    /** The adapter's state; every state keeps the ad the same way. */
    public int state;
    /** The loaded ad, null before the first load. */
    public Object ad;
}
