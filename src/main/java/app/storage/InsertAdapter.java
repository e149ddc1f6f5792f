package app.storage;

import app.callbacks3.Database;
import app.callbacks3.EntityInserter;

import sqlite.Statement;

/**
 * EventStore's insert of an EventRecord into the events table. The store and the kind (1) name
 * the DAO and this adapter's place among its adapters, as the DAO's constructor passes them.
 */
public final class InsertAdapter extends EntityInserter<EventRecord> {

    public InsertAdapter(EventStore store, Database database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO events (_id, data, event_syn) VALUES (nullif(?, 0), ?, ?)";
    }

    @Override
    public void bind(Statement statement, EventRecord event) {
        statement.bindLong(1, event.id);
        if (event.data == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, event.data);
        }
        if (event.eventSyn == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, event.eventSyn);
        }
    }
}
