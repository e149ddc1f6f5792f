package app.storage;

import app.callbacks3.Database;

/**
 * EventStore's update of a stored event row by its id. The store and the kind (0) are as the
 * DAO's constructor passes them.
 */
public final class UpdateAdapter extends statements.SharedStatement {

    public UpdateAdapter(EventStore store, Database database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT events SET data = ?, event_syn = ? WHERE _id = ?";
    }
}
