package bm;

/**
 * Makes metadata decoders for the legacy player: says which metadata formats it supports and
 * creates the decoder for one.
 */
public interface a {
}
