package tl;

/**
 * A callback type of the bundled media player that the shared helper implements; nothing in the
 * program calls through it so far.
 */
public interface o {
}
