package adfeatures;

/**
 * A set of ad features that a handler works on.
 */
public final class FeatureSet {
}
