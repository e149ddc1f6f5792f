package persistence;

/**
 * Where a ContextCache keeps what it holds beyond its map.
 */
public interface Store {
}
