package guard;

/**
 * Work that must run alone, e.g. under a database transaction; gives its result.
 */
public interface CriticalSection {

    Object execute();
}
