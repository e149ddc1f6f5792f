package peeking;

/**
 * Marks a reader that peeks at the header of a stream (such as its ID3 tags) without consuming it.
 */
public interface HeaderPeeker {
}
