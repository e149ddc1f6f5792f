package core;

/**
 * Ad settings the pay side changes: whether the delay setting has arrived, after which the
 * background interstitial may play.
 */
public final class AdSettings {

    public volatile boolean delayReceived;
}
