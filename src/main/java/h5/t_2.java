package h5;

/**
 * The tracks of one group that a renderer plays, and which of them it plays now.
 */
public interface t_2 {
}
