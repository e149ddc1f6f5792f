package e5;

/**
 * Makes metadata decoders for the player: says which metadata formats it supports and creates the
 * decoder for one.
 */
public interface a {
}
