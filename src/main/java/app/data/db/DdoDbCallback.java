/*
 * Defines and checks the SQLite schema for three tables (ad statistics, key-value settings and
 * payment records) through callbacks that a database base class invokes. createAllTables builds
 * the tables, their indexes and a one-row master table holding an identity hash, and dropAllTables
 * removes the three data tables. onValidateSchema rebuilds the expected description of each table
 * and compares it with what TableInfoReader reads from the live connection, stopping at the first
 * table that differs. onOpen and onPostMigrate pass the connection on to the database and to a
 * shared helper.
 */
package app.data.db;

import dbcore.Callback;
import app.db.driver.Connection;
import reader.TableInfoReader;
import schema.Column;
import schema.Index;
import schema.TableInfo;
import app.topics.StatusHolder;

import com.norletor.room.DDOAppDatabase_Impl;
import com.moloco.sdk.internal.publisher.CoroutineUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class DdoDbCallback extends Callback {
    public final DDOAppDatabase_Impl database;

    public DdoDbCallback(DDOAppDatabase_Impl dDOAppDatabase_Impl) {
        // Version 2 and two hash strings go to the base class; the first is the same literal that
        // createAllTables stores in room_master_table.
        super(2, "1fa8eab577b8e6c5b1fe311b40b19672", "224c2a825674f0a0f8c21923a020af2b");
        this.database = dDOAppDatabase_Impl;
    }

    @Override
    public final void createAllTables(Connection connection) {
        // IF NOT EXISTS makes each statement a no-op when the table or index already exists; the
        // four counter columns default to 0, so inserts may omit them, and onValidateSchema
        // expects those defaults.
        CoroutineUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `ddo_ad_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `place_Id` TEXT, `ad_type` INTEGER NOT NULL, `last_revenue` REAL NOT NULL, `total_revenue` REAL NOT NULL, `total_5_revenue` REAL NOT NULL, `total_5_revenue_num` INTEGER NOT NULL DEFAULT 0, `impression_num` INTEGER NOT NULL DEFAULT 0, `video_complete_num` INTEGER NOT NULL DEFAULT 0, `click_num` INTEGER NOT NULL DEFAULT 0)");
        CoroutineUtils.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_ddo_ad_data_ad_type_place_Id` ON `ddo_ad_data` (`ad_type`, `place_Id`)");
        CoroutineUtils.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_ddo_ad_data_place_Id` ON `ddo_ad_data` (`place_Id`)");
        CoroutineUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `ddo_setting_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mKey` TEXT, `type` TEXT, `value_bool` INTEGER, `value_int` INTEGER, `value_string` TEXT, `value_double` REAL)");
        // The unique index on mKey makes a second row with the same non-null key fail, so each
        // setting key maps to at most one row.
        CoroutineUtils.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ddo_setting_data_mKey` ON `ddo_setting_data` (`mKey`)");
        CoroutineUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `ddo_pay_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `pay_id` TEXT, `product_id` TEXT)");
        CoroutineUtils.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_ddo_pay_data_order_id` ON `ddo_pay_data` (`order_id`)");
        CoroutineUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row, which each run overwrites
        // instead of duplicating.
        CoroutineUtils.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fa8eab577b8e6c5b1fe311b40b19672')");
    }

    @Override
    public final void dropAllTables(Connection connection) {
        // room_master_table is left in place; only the three data tables are dropped.
        CoroutineUtils.execSql(connection, "DROP TABLE IF EXISTS `ddo_ad_data`");
        CoroutineUtils.execSql(connection, "DROP TABLE IF EXISTS `ddo_setting_data`");
        CoroutineUtils.execSql(connection, "DROP TABLE IF EXISTS `ddo_pay_data`");
    }

    @Override
    public final void onCreate(Connection connection) {
    }

    @Override
    public final void onOpen(Connection connection) {
        int i = DDOAppDatabase_Impl.INITIAL_VALUE;
        // Hands the opened connection to the database instance that was passed to the constructor.
        this.database.onConnectionOpened(connection);
    }

    @Override
    public final void onPreMigrate(Connection connection) {
    }

    @Override
    public final void onPostMigrate(Connection connection) {
        CoroutineUtils.postMigrate(connection);
    }

    @Override
    public final StatusHolder onValidateSchema(Connection connection) {
        HashMap hashMap = new HashMap(10);
        // The expected columns mirror the CREATE TABLE text: the first argument is 1 only for the
        // primary key, the default string "0" appears exactly on the DEFAULT 0 columns, and the
        // boolean is true for the NOT NULL columns.
        hashMap.put("uid", new Column(1, "uid", "INTEGER", null, true, 1));
        hashMap.put("place_Id", new Column(0, "place_Id", "TEXT", null, false, 1));
        hashMap.put("ad_type", new Column(0, "ad_type", "INTEGER", null, true, 1));
        hashMap.put("last_revenue", new Column(0, "last_revenue", "REAL", null, true, 1));
        hashMap.put("total_revenue", new Column(0, "total_revenue", "REAL", null, true, 1));
        hashMap.put("total_5_revenue", new Column(0, "total_5_revenue", "REAL", null, true, 1));
        hashMap.put("total_5_revenue_num", new Column(0, "total_5_revenue_num", "INTEGER", "0", true, 1));
        hashMap.put("impression_num", new Column(0, "impression_num", "INTEGER", "0", true, 1));
        hashMap.put("video_complete_num", new Column(0, "video_complete_num", "INTEGER", "0", true, 1));
        hashMap.put("click_num", new Column(0, "click_num", "INTEGER", "0", true, 1));
        // The third TableInfo component is expected to be empty for every table; the fourth holds
        // the indexes, whose names, columns, ASC orders and unique flag must equal the ones
        // created.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(2);
        hashSet2.add(new Index("index_ddo_ad_data_ad_type_place_Id", Arrays.asList(new String[]{"ad_type", "place_Id"}), Arrays.asList(new String[]{"ASC", "ASC"}), false));
        hashSet2.add(new Index("index_ddo_ad_data_place_Id", Arrays.asList(new String[]{"place_Id"}), Arrays.asList(new String[]{"ASC"}), false));
        TableInfo tableInfo = new TableInfo("ddo_ad_data", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfoReader.read(connection, "ddo_ad_data");
        // Any difference, such as a missing column or index, returns failure with both
        // descriptions in the message, and the remaining tables are not checked.
        if (!tableInfo.equals(read)) {
            return new StatusHolder(false, "ddo_ad_data(com.norletor.room.db.ad.DDODBAdEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(7);
        hashMap2.put("id", new Column(1, "id", "INTEGER", null, true, 1));
        hashMap2.put("mKey", new Column(0, "mKey", "TEXT", null, false, 1));
        hashMap2.put("type", new Column(0, "type", "TEXT", null, false, 1));
        hashMap2.put("value_bool", new Column(0, "value_bool", "INTEGER", null, false, 1));
        hashMap2.put("value_int", new Column(0, "value_int", "INTEGER", null, false, 1));
        hashMap2.put("value_string", new Column(0, "value_string", "TEXT", null, false, 1));
        hashMap2.put("value_double", new Column(0, "value_double", "REAL", null, false, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(1);
        // true marks this index as unique, matching the CREATE UNIQUE INDEX on mKey.
        hashSet4.add(new Index("index_ddo_setting_data_mKey", Arrays.asList(new String[]{"mKey"}), Arrays.asList(new String[]{"ASC"}), true));
        TableInfo tableInfo2 = new TableInfo("ddo_setting_data", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfoReader.read(connection, "ddo_setting_data");
        if (!tableInfo2.equals(read2)) {
            return new StatusHolder(false, "ddo_setting_data(com.norletor.room.db.common.DDODBSettingEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("uid", new Column(1, "uid", "INTEGER", null, true, 1));
        hashMap3.put("order_id", new Column(0, "order_id", "TEXT", null, false, 1));
        hashMap3.put("pay_id", new Column(0, "pay_id", "TEXT", null, false, 1));
        hashMap3.put("product_id", new Column(0, "product_id", "TEXT", null, false, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new Index("index_ddo_pay_data_order_id", Arrays.asList(new String[]{"order_id"}), Arrays.asList(new String[]{"ASC"}), false));
        TableInfo tableInfo3 = new TableInfo("ddo_pay_data", hashMap3, hashSet5, hashSet6);
        TableInfo read3 = TableInfoReader.read(connection, "ddo_pay_data");
        // Success with a null message is returned only after all three tables have matched.
        if (tableInfo3.equals(read3)) {
            return new StatusHolder(true, null);
        }
        return new StatusHolder(false, "ddo_pay_data(com.norletor.room.db.pay.DDODBPayEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
    }
}
