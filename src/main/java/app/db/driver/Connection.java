/*
 * Database connection that turns query text into a Statement and closes through AutoCloseable.
 */
package app.db.driver;

public interface Connection extends java.lang.AutoCloseable {

    public Statement prepare(String query);

}
