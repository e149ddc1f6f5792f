package n6;

/**
 * Reads the payload of one elementary stream of a transport stream.
 */
public interface j0_2 {
}
