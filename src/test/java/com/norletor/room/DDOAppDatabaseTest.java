/*
 * Checks the settings database the app opens at start. Each test takes the DispatchHolder from
 * ServiceLocator and the DDOAppDatabase it holds. It then either checks the live tables against
 * the generated schema or runs lookup tasks through the holder's query. Rows are written straight
 * to the database with TestApp.write, so lookups are checked against data the app's own code did
 * not insert. As used here, a DbQueryTask with 0 finds a setting by key, 1 answers whether an
 * order id is stored, and 2 returns the stored PayData.
 */
package com.norletor.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.db.DbQueryTask;
import app.data.db.DdoDbCallback;
import app.data.db.DispatchHolder;
import app.data.db.TotalStatsLoader;
import app.db.driver.Connection;
import app.support.DeviceSettings;
import app.support2.AdStatRecord;
import app.topics.StatusHolder;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

import core.ServiceLocator;
import core.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import paydata.PayData;

import ta.SettingEntry;

@RunWith(RobolectricTestRunner.class)
public class DDOAppDatabaseTest {

    private DispatchHolder holder;
    private DDOAppDatabase db;

    @Before
    public void setUp() {
        holder = ServiceLocator.getSettingsDb();
        db = (DDOAppDatabase) holder.state;
    }

    /**
     * Runs the open delegate's schema check on a connection taken through
     * CoroutineUtils.runBlocking, so the result describes the tables as they are now. The
     * StatusHolder has enabled set when they match, and a label naming what differs when they
     * don't.
     */
    private StatusHolder validate() {
        DdoDbCallback callback = (DdoDbCallback) ((DDOAppDatabase_Impl) db).createOpenDelegate();
        return CoroutineUtils.runBlocking(db, true, false, connection -> callback.onValidateSchema((Connection) connection));
    }

    @Test
    public void appStartCreatesTheTablesAsTheSchemaDescribesThem() {
        StatusHolder status = validate();

        assertTrue(status.label, status.enabled);
    }

    @Test
    public void tableThatDiffersFromTheSchemaIsNamedInTheFailure() {
        // Dropping one index is enough to make ddo_pay_data differ from its schema.
        TestApp.write("DROP INDEX index_ddo_pay_data_order_id");

        StatusHolder status = validate();

        assertFalse(status.enabled);
        // The label starting with the table name and an opening parenthesis shows that the failure
        // names the table at fault.
        assertTrue(status.label, status.label.startsWith("ddo_pay_data("));
    }

    @Test
    public void settingRowsAreFoundByKey() {
        TestApp.write("INSERT INTO ddo_setting_data (mKey, type, value_bool) VALUES (?, ?, ?)", "gm_debug", "BOOLEAN", 1);

        SettingEntry entry = (SettingEntry) holder.query(new DbQueryTask(0, holder, "gm_debug"));

        assertTrue(entry.value);
        // A key with no row gives null, not a default entry.
        assertNull(holder.query(new DbQueryTask(0, holder, "gm_filter_track")));
    }

    @Test
    public void storedOrderIsFoundAndOthersAreNot() {
        TestApp.write("INSERT INTO ddo_pay_data (order_id, pay_id, product_id) VALUES (?, ?, ?)", "GPA.1", "1", "coins_100");

        // The same order id answers true for task 1 and returns its row for task 2; an unknown id
        // gives false and null.
        assertEquals(true, holder.query(new DbQueryTask(1, holder, "GPA.1")));
        assertEquals(false, holder.query(new DbQueryTask(1, holder, "GPA.2")));
        PayData order = (PayData) holder.query(new DbQueryTask(2, holder, "GPA.1"));
        assertEquals("coins_100", order.productId);
        assertNull(holder.query(new DbQueryTask(2, holder, "GPA.2")));
    }

    @Test
    public void totalsRecordIsInsertedOnceAndThenRead() {
        DeviceSettings.setStoredString("ddo_user_data", "{}");

        AdStatRecord first = (AdStatRecord) holder.query(new TotalStatsLoader(3, holder));
        // The second load of the same ad type reads the row the first one inserted. That is why
        // place id, type and revenue match, and the generated uid is positive.
        AdStatRecord again = (AdStatRecord) holder.query(new TotalStatsLoader(3, holder));

        assertNotNull(again);
        assertEquals("ddo_total", again.placeId);
        assertEquals(3, again.adType);
        assertEquals(first.revenue, again.revenue, 0);
        assertTrue(again.uid > 0);
    }
}
