/*
 * Inserts a new ad statistics row: createQuery supplies the SQL, and bind fills its ten parameters
 * from an AdStatRecord, starting at index 1.
 */
package app.support2;

import app.db.driver.Statement;

import support.InsertAdapter;

/**
 * Writes a new row of the ad statistics table; uid 0 lets SQLite pick one.
 */
public final class RecordInserter extends InsertAdapter {
    public final SharedHelper dao;
    public final int kind;

    public RecordInserter(SharedHelper dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // nullif turns a uid of 0 into NULL, so SQLite assigns the key; any other uid is stored as
        // given.
        return "INSERT OR ABORT INTO `ddo_ad_data` (`uid`,`place_Id`,`ad_type`,`last_revenue`,`total_revenue`,"
                + "`total_5_revenue`,`total_5_revenue_num`,`impression_num`,`video_complete_num`,`click_num`) "
                + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(Statement statement, Object value) {
        RecordBinding.bind(statement, (AdStatRecord) value, 1);
    }
}
