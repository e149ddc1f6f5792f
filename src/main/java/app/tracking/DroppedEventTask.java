/*
 * One task object serves several callback interfaces, and its untyped target and payload fields
 * decide which one may be used. execute needs an UploadScheduler and a TransportContext, apply
 * needs a String log source and a DropReason, and then needs a ConfigFetchClient and a Map. invoke
 * uses kind only to choose which listener type to check. Calling a method on an object built for
 * another role fails with ClassCastException.
 */
package app.tracking;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.impl.q9_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsListener;
import callbacks.CallbackAction;
import encoding.Encoding;
import events.Event;
import fetch.FetchContinuation;
import guard.CriticalSection;
import logging.DropReason;
import mediautil.ListenerAction;
import player.PlayerListener;
import remoteconfigimpl.ConfigFetchClient;
import scheduling.UploadScheduler;
import store.DatabaseFunction;
import store.EventStore;
import support.Evaluator;
import time.Clock;
import transport.TransportContext;

public final class DroppedEventTask implements ListenerAction, CriticalSection, DatabaseFunction, CallbackAction, Continuation, Evaluator {
    // Selects which listener type invoke() expects.
    public final int kind;
    /**
     * Its meaning depends on the role: a delay added to the clock in execute, the number of
     * dropped events to add in apply, and a value passed on to FetchContinuation in then.
     */
    public final long count;
    public final Object payload;
    public final Object target;

    public DroppedEventTask(Object target, Object payload, long count, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.count = count;
    }

    /**
     * Fetch continuation. then() casts target to ConfigFetchClient and payload to Map, so objects built
     * with other arguments must not be used as a Continuation.
     */
    public DroppedEventTask(ConfigFetchClient handler, long count, HashMap hashMap) {
        this.kind = 4;
        this.target = handler;
        this.count = count;
        this.payload = hashMap;
    }

    @Override // mediautil.ListenerAction
    public final void invoke(Object obj) {
        // Kind 4, set by the fetch constructor, and every kind other than 0 and 3 fall to the
        // Event branch.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 3:
                ((PlayerListener) obj).getClass();
                return;
            default:
                ((Event) obj).getClass();
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ConfigFetchClient handler = (ConfigFetchClient) this.target;
        Map map = (Map) this.payload;
        // A new FetchContinuation is built on every call, so this object keeps no state between
        // tasks.
        return new FetchContinuation(handler, this.count, map).then(task);
    }
    @Override // guard.CriticalSection
    public final Object execute() {
        UploadScheduler scheduler = (UploadScheduler) this.target;
        TransportContext context = (TransportContext) this.payload;
        // The next request time is the current clock reading plus count, in the clock's units; for
        // example, a reading of 1000 and a count of 500 give 1500.
        long time = ((Clock) scheduler.clock).getTime() + this.count;
        EventStore store = (EventStore) scheduler.eventStore;
        // The write runs inside the store's transaction, which NextRequestTimeUpdate carries out
        // for this transport context.
        store.inTransaction(new NextRequestTimeUpdate(time, context));
        return null;
    }

    @Override // store.DatabaseFunction
    public final Object apply(Object obj) {
        String source = (String) this.target;
        DropReason dropReason = (DropReason) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.ENCODING;
        // The reason code is bound as a string because rawQuery selection arguments are strings.
        // The result is true when a row already exists for this source and reason.
        Boolean bool = (Boolean) EventStore.tryWithCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{source, Integer.toString(dropReason.code)}), new q9_2(20));
        long dropped = this.count;
        int reason = dropReason.code;
        // Increment the existing row's count, or insert a new row.
        if (bool.booleanValue()) {
            // count is written into the SQL text, so a count of 3 yields "... + 3 WHERE ...", and
            // the stored total grows by 3.
            database.execSQL(TrackingEventNames.concatWithCount("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", dropped, " WHERE log_source = ? AND reason = ?"), new String[]{source, Integer.toString(reason)});
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", source);
            contentValues.put("reason", Integer.valueOf(reason));
            contentValues.put("events_dropped_count", Long.valueOf(dropped));
            // A new row starts its count at this call's dropped value, not at zero.
            database.insert("log_event_dropped", null, contentValues);
        }
        // DatabaseFunction needs a return value, and callers get null.
        return null;
    }
}
