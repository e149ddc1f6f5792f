package tl;

/**
 * A callback type of the bundled media player that the shared helper implements: it is told the
 * action taken after a load error.
 */
public interface o {

    void c(int loadErrorAction);
}
