package core;

/**
 * Decides from a tag frame's major version and its four id bytes whether the frame is wanted.
 */
public interface Evaluator {

    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
