/*
 * Shared SQL statement whose text w picks: 0 sets a configs row's value by name, and any other
 * value deletes the worktag rows for one work_spec_id.
 */
package app.storage;

import app.callbacks3.Database;

public final class WorkTagQuery extends statements.SharedStatement {
	public final int w;

	public final Object arg;


	public WorkTagQuery(Object arg, Database database, int which) {
		super(database);
		this.w = which;
		this.arg = arg;
	}

	@Override
	public final String createQuery() {
		switch (w) {
			case 0:
				return "update configs set value = ? where name = ?";
			default:
				return "DELETE FROM worktag WHERE work_spec_id=?";
		}
	}
}
