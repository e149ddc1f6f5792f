package statements;

import app.callbacks3.Database;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.Statement;

/**
 * One write statement of a DAO, compiled once and reused (Room's shared statement): acquire hands
 * it out, and release gives it back. While it is out, another acquire gets a new compiled copy.
 */
public abstract class SharedStatement {

    private final Database database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile Statement shared;

    public SharedStatement(Database database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String createQuery();

    public Statement acquire() {
        database.assertNotMainThread();
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (shared == null) {
            shared = database.compileStatement(createQuery());
        }
        return shared;
    }

    public void release(Statement statement) {
        if (statement == shared) {
            inUse.set(false);
        }
    }
}
