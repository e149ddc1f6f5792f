package app.mraid;

/**
 * Where an MRAID ad sits: in the app's layout or over it. The page learns the lowercase name
 * through mraid.setPlacementType.
 */
public enum PlacementType {
    INLINE,
    INTERSTITIAL,
}
