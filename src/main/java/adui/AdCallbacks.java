package adui;

/** Hears what an ad rendered by an AdRenderer does. Nothing in the build calls it yet, so it has no methods. */
public interface AdCallbacks {
}
