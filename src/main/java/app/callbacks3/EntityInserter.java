package app.callbacks3;

import sqlite.Statement;

/**
 * A DAO's insert statement for one kind of entity (Room's insertion adapter): bind puts an
 * entity's fields into the statement's placeholders.
 */
public abstract class EntityInserter<T> extends statements.SharedStatement {

    public EntityInserter(Database database) {
        super(database);
    }

    public abstract void bind(Statement statement, T entity);

    /** Inserts the entity: binds it and runs the statement, which is released even on failure. */
    public final void insert(T entity) {
        Statement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
