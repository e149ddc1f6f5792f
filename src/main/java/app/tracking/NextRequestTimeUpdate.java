package app.tracking;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import store.DatabaseFunction;

import transport.TransportContext;

/**
 * Records in the event store when a transport context may next send (next_request_ms); a
 * context the store has no row for gets one.
 */
public final class NextRequestTimeUpdate implements DatabaseFunction {

    /** The time, in ms. */
    public final long time;
    public final TransportContext context;

    public NextRequestTimeUpdate(long time, TransportContext context) {
        this.time = time;
        this.context = context;
    }

    @Override
    public Object apply(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", time);
        String priority = Integer.toString(context.priority);
        int updated = context.extras == null
                ? db.update("transport_contexts", values, "backend_name = ? AND priority = ? AND extras IS NULL",
                        new String[]{context.backendName, priority})
                : db.update("transport_contexts", values, "backend_name = ? AND priority = ? AND hex(extras) = ?",
                        new String[]{context.backendName, priority, hex(context.extras)});
        if (updated == 0) {
            values.put("backend_name", context.backendName);
            values.put("priority", context.priority);
            values.put("extras", context.extras);
            db.insert("transport_contexts", null, values);
        }
        return null;
    }

    /** The bytes as SQLite's hex() writes them: two upper-case digits each. */
    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b));
        }
        return text.toString();
    }
}
