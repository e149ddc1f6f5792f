// Stand-in for Room's entity insert adapter (Room's runtime is an AAR, not on a Maven class
// path): writes one entity with its generated insert statement.
package support;

import app.db.driver.Connection;
import app.db.driver.Statement;

public abstract class InsertAdapter {

    public abstract String createQuery();

    public abstract void bind(Statement statement, Object entity);

    /** Does nothing for a null entity. */
    public void insert(Connection connection, Object entity) {
        if (entity == null) {
            return;
        }
        try (Statement statement = connection.prepare(createQuery())) {
            bind(statement, entity);
            statement.step();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
