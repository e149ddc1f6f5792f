/*
 * Runs one database read against the database object kept in the holder, chosen by type, so it can
 * be handed to an executor as a Callable; the query string serves as the setting key or as the
 * PayDataTask argument.
 */
package app.data.db;

import app.payments.PayDataTask;

import com.norletor.room.DDOAppDatabase;
import com.moloco.sdk.internal.publisher.CoroutineUtils;

import java.util.concurrent.Callable;

public final class DbQueryTask implements Callable {
    public final int type;
    public final DispatchHolder holder;
    public final String query;

    public DbQueryTask(int i, DispatchHolder dispatchHolder, String s) {
        this.type = i;
        this.holder = dispatchHolder;
        this.query = s;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                String key = this.query;
                return ((DDOAppDatabase) this.holder.state).getSettingDao().findByKey(key);
            case 1:
                // The mode 1 result is cast to Boolean and unboxed, so a null result throws here.
                return ((Boolean) CoroutineUtils.runBlocking(((DDOAppDatabase) this.holder.state).getPayDao().db, true, false, new PayDataTask(this.query, 1))).booleanValue();
            default:
                return CoroutineUtils.runBlocking(((DDOAppDatabase) this.holder.state).getPayDao().db, true, false, new PayDataTask(this.query, 2));
        }
    }
}
