/*
 * Supplies the SQL for a shared delete on WorkProgress. Variant 0 removes the rows of one work
 * spec id, and any other variant empties the whole table.
 */
package workdb;

import app.callbacks3.Database;

import statements.SharedStatement;

public final class WorkProgressDeleteQuery extends SharedStatement {
    public final int variant;

    public WorkProgressDeleteQuery(Database database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
