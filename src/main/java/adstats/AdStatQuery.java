/*
 * Reads the single ddo_ad_data row for adType and placeId through a prepared driver statement and
 * copies its ten columns into a new AdStatRecord. If no row matches, the result is null.
 * Try-with-resources closes the statement on every path. Any exception is rethrown as
 * IllegalStateException.
 */
package adstats;

import app.db.driver.Connection;
import app.db.driver.Statement;
import app.support2.AdStatRecord;

import kotlin.jvm.functions.Function1;

/**
 * Reads the ad statistics row of an ad type at a placement; null when there is none.
 */
public final class AdStatQuery implements Function1<Object, AdStatRecord> {
    public final int adType;
    public final String placeId;

    public AdStatQuery(int adType, String placeId) {
        this.adType = adType;
        this.placeId = placeId;
    }

    /**
     * Function1 passes the connection as an Object. A failing cast happens inside the
     * try-with-resources initializer, so the catch below wraps it too.
     */
    @Override
    public AdStatRecord invoke(Object connection) {
        try (Statement statement = ((Connection) connection).prepare(
                "SELECT uid, place_Id, ad_type, last_revenue, total_revenue, total_5_revenue, total_5_revenue_num,"
                        + " impression_num, video_complete_num, click_num FROM ddo_ad_data"
                        + " WHERE ad_type = ? AND place_Id = ? LIMIT 1")) {
            statement.bindLong(1, adType);
            if (placeId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, placeId);
            }
            // step() returns false when no row matched. LIMIT 1 means at most one row is ever
            // read.
            if (!statement.step()) {
                return null;
            }
            AdStatRecord record = new AdStatRecord();
            // Column indexes follow the SELECT list order. Counts and ids are narrowed from long
            // to int.
            record.uid = (int) statement.getLong(0);
            record.placeId = statement.isNull(1) ? null : statement.getText(1);
            record.adType = (int) statement.getLong(2);
            record.lastRevenue = statement.getDouble(3);
            record.revenue = statement.getDouble(4);
            record.total5Revenue = statement.getDouble(5);
            record.total5RevenueNum = (int) statement.getLong(6);
            record.impressionNum = (int) statement.getLong(7);
            record.videoCompleteNum = (int) statement.getLong(8);
            record.clickNum = (int) statement.getLong(9);
            return record;
        } catch (Exception e) {
            // Checked and unchecked exceptions are both wrapped, with the original as the cause.
            throw new IllegalStateException(e);
        }
    }
}
