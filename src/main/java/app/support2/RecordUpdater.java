/*
 * Rewrites every column of the ad statistics row whose uid matches the record's. bind fills the
 * ten SET parameters through RecordBinding, then the WHERE uid.
 */
package app.support2;

import app.db.driver.Statement;

import storage.StatementAdapter;

/**
 * Rewrites a row of the ad statistics table, found by its uid.
 */
public final class RecordUpdater extends StatementAdapter {
    public final SharedHelper dao;
    public final int kind;

    public RecordUpdater(SharedHelper dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `ddo_ad_data` SET `uid` = ?,`place_Id` = ?,`ad_type` = ?,`last_revenue` = ?,"
                + "`total_revenue` = ?,`total_5_revenue` = ?,`total_5_revenue_num` = ?,`impression_num` = ?,"
                + "`video_complete_num` = ?,`click_num` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(Statement statement, Object value) {
        AdStatRecord record = (AdStatRecord) value;
        RecordBinding.bind(statement, record, 1);
        // Parameter 11 is the WHERE uid; the SET writes uid to the same value, so the row keeps
        // its key.
        statement.bindLong(11, record.uid);
    }
}
