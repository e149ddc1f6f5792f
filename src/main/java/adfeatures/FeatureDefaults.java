package adfeatures;

/**
 * The default ad features, the target a handler gets when it is made without one.
 */
public final class FeatureDefaults {
}
