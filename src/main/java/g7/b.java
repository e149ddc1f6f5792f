package g7;

/**
 * An open SQLite database, as an open helper (f_2) gives it.
 */
public interface b {
}
