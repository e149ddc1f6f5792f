// Stand-in for Room's entity update/delete adapter (Room's runtime is an AAR, not on a Maven
// class path): the generated statement and how an entity binds to it.
package storage;

import app.db.driver.Statement;

public abstract class StatementAdapter {

    public abstract String createQuery();

    public abstract void bind(Statement statement, Object entity);
}
