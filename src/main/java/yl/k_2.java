package yl;

/**
 * An HLS media playlist: the segments of one variant stream.
 */
public interface k_2 {
}
