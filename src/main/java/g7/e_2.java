package g7;

/**
 * Makes the SQLite open helper for a configuration.
 */
public interface e_2 {

    f_2 f(d_2 configuration);
}
