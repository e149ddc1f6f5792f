package gm;

/**
 * Makes the track selections for the renderers, one per selection definition.
 */
public interface q_2 {
}
