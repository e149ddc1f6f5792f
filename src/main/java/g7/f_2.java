package g7;

/**
 * Opens one SQLite database, creating or upgrading it through its callback on first use.
 */
public interface f_2 {
}
