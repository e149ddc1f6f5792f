/*
 * Supplies the SQL for a shared delete statement on SystemIdInfo. Variant 0 deletes rows matching
 * both a work spec id and a generation, and any other variant matches only the work spec id.
 */
package workdb;

import app.callbacks3.Database;

import statements.SharedStatement;

public final class SystemIdInfoDeleteQuery extends SharedStatement {
    public final int variant;

    public SystemIdInfoDeleteQuery(Database database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Every variant other than 0, negatives included, takes the default.
        switch (this.variant) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
