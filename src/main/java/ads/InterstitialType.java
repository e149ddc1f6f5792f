package ads;

/**
 * The kind of full-screen ad an ad state is for.
 */
public enum InterstitialType {
    INTERSTITIAL
}
