package managerads;

/**
 * A Google Ad Manager ad that has loaded and waits in the ad cache to be shown.
 */
public final class ManagerLoadedAd {
}
