package app.callbacks3;

/**
 * Holds the SQLite database once it is open; null until then.
 */
public class DatabaseHolder {

    public g7.b database;
}
