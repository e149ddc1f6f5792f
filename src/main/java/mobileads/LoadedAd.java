package mobileads;

/**
 * A Google Mobile Ads ad that has loaded and waits in the ad cache to be shown.
 */
public final class LoadedAd {
}
