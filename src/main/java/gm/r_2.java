package gm;

/**
 * The tracks of one group that a renderer plays, and which of them it plays now.
 */
public interface r_2 {
}
