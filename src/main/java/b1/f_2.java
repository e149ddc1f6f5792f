package b1;

/**
 * A persistent set: an immutable set whose changes make new sets that share the unchanged parts
 * with the old one, so a set read once never changes under its reader.
 */
public interface f_2 {
}
