/*
 * Shared SQL statement on the events table whose text w picks. Value 0 deletes the oldest rows by
 * _id up to a bound limit, 1 deletes rows with a bound event_syn, and any other value deletes
 * every row.
 */
package app.storage;

import app.callbacks3.Database;

public final class EventDeleteQuery extends statements.SharedStatement {
	public final int w;

	public EventDeleteQuery(Database database, int which) {
		super(database);
		this.w = which;
	}

	@Override
	public final String createQuery() {
		switch (w) {
			case 0:
				// Example: with 2500 bound, the subquery selects the 2500 lowest _id values and
				// only those rows are deleted; fewer rows means all of them go.
				return "DELETE FROM events WHERE _id IN ( SELECT t._id FROM ( SELECT _id FROM events ORDER BY _id ASC LIMIT ? ) AS t)";
			case 1:
				return "DELETE FROM events WHERE event_syn=?";
			default:
				return "delete  from events";
		}
	}
}
