package state;

/**
 * Where saved state goes (a Bundle, in the end): it tells which values it can keep.
 */
public interface StateScope {

    boolean canBeSaved(Object value);
}
