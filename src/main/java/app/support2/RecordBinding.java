/*
 * Binds the ten columns of an ad statistics row to a statement's parameters, in the column order
 * the insert and update queries list them; both writers call it starting at index 1.
 */
package app.support2;

import app.db.driver.Statement;

/**
 * Binds a record's columns, in table order, from the given parameter index on.
 */
final class RecordBinding {

    static void bind(Statement statement, AdStatRecord record, int first) {
        statement.bindLong(first, record.uid);
        // A null place id is bound as SQL NULL rather than as text.
        if (record.placeId == null) {
            statement.bindNull(first + 1);
        } else {
            statement.bindText(first + 1, record.placeId);
        }
        statement.bindLong(first + 2, record.adType);
        statement.bindDouble(first + 3, record.lastRevenue);
        statement.bindDouble(first + 4, record.revenue);
        statement.bindDouble(first + 5, record.total5Revenue);
        statement.bindLong(first + 6, record.total5RevenueNum);
        statement.bindLong(first + 7, record.impressionNum);
        statement.bindLong(first + 8, record.videoCompleteNum);
        statement.bindLong(first + 9, record.clickNum);
    }
}
