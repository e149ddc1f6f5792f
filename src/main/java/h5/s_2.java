package h5;

/**
 * Makes the track selections for the renderers, one per selection definition.
 */
public interface s_2 {
}
