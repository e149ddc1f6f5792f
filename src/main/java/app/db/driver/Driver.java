/*
 * Entry point that opens a Connection for a given file name.
 */
package app.db.driver;

public interface Driver {

    public Connection open(String filename);

}
