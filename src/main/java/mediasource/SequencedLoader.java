package mediasource;

/**
 * A loader that loads in turn with others, and asks its callback before it goes on.
 */
public interface SequencedLoader {
}
