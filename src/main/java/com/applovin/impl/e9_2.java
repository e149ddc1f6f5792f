// Not AppLovin code: task classes of the app that the build gathered under this AppLovin SDK name;
// the one used here (kind 13) records a paid order in the app database's orders table.
package com.applovin.impl;

import app.data.db.DispatchHolder;
import app.db.driver.Statement;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.norletor.room.DDOAppDatabase;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

public final class e9_2 implements Callable<Object> {

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;

    /**
     * Kind 13: a is the database holder, b the order id, c the pay id and d the product id.
     */
    public e9_2(Object a, Object b, Object c, Object d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** Kind 13 inserts the order row and returns null. */
    @Override
    public Object call() {
        if (e != 13) {
            throw new IllegalStateException("unknown kind " + e);
        }
        DDOAppDatabase database = (DDOAppDatabase) ((DispatchHolder) a).state;
        Function1<Object, Object> insert = connection -> {
            try (Statement statement = ((app.db.driver.Connection) connection).prepare(
                    "INSERT OR ABORT INTO `ddo_pay_data` (`uid`,`order_id`,`pay_id`,`product_id`) VALUES (nullif(?, 0),?,?,?)")) {
                statement.bindLong(1, 0L);
                bindText(statement, 2, (String) b);
                bindText(statement, 3, (String) c);
                bindText(statement, 4, (String) d);
                statement.step();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
            return null;
        };
        return CoroutineUtils.runBlocking(database.getPayDao().db, false, true, insert);
    }

    private static void bindText(Statement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
