package relay;

import android.util.Log;

import failure.FailureContext;

import net.melsatia.DeferredMessage;
import net.melsatia.ResultListener;

import supplier.ValueSupplier;

/**
 * Hands logged messages to one listener: primary messages are alerts, default ones details and
 * alternate ones plain messages (net.melsatia.ResultDispatcher). Messages go to logcat until
 * another listener is set.
 */
public final class Relay {

    /** Where messages go; replaceable, never null. */
    public static volatile ResultListener listener = new LogcatListener();

    private Relay() {
    }

    public static void relayPrimary(ValueSupplier message) {
        listener.emitAlert(message);
    }

    public static void relayPrimaryTagged(Object tag, ValueSupplier message) {
        listener.emitTaggedAlert(tag, message);
    }

    public static void relayDefault(ValueSupplier message) {
        listener.emit(message);
    }

    public static void relayDefaultTagged(Object tag, ValueSupplier message) {
        listener.emitTaggedDetail(tag, message);
    }

    /**
     * Writes to logcat under the tag "Relay": alerts as warnings, details (emit, the default path)
     * as debug lines, plain messages as info, throwables and failures as errors. A tag goes before
     * the message in brackets.
     */
    static final class LogcatListener implements ResultListener {

        private static final String TAG = "Relay";

        private static String tagged(Object tag, Object message) {
            return "[" + tag + "] " + message;
        }

        @Override
        public void emitTagged(Object tag, ValueSupplier message) {
            Log.i(TAG, tagged(tag, message.get()));
        }

        @Override
        public void writeTagged(Object tag, String message) {
            Log.i(TAG, tagged(tag, message));
        }

        @Override
        public void write(String message) {
            Log.i(TAG, message);
        }

        @Override
        public void writeFailure(FailureContext context, Throwable throwable) {
            Log.e(TAG, String.valueOf(context), throwable);
        }

        @Override
        public void emitTaggedAlert(Object tag, ValueSupplier message) {
            Log.w(TAG, tagged(tag, message.get()));
        }

        @Override
        public void writeAlert(String message) {
            Log.w(TAG, message);
        }

        @Override
        public void emitTaggedDetail(Object tag, ValueSupplier message) {
            Log.d(TAG, tagged(tag, message.get()));
        }

        @Override
        public void emit(ValueSupplier message) {
            Log.d(TAG, String.valueOf(message.get()));
        }

        @Override
        public void emitAlert(ValueSupplier message) {
            Log.w(TAG, String.valueOf(message.get()));
        }

        @Override
        public void writeThrowable(Throwable throwable) {
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        }

        @Override
        public void writeDetail(String message) {
            Log.d(TAG, message);
        }

        @Override
        public void emitDeferred(DeferredMessage message) {
            Log.i(TAG, String.valueOf(message.get()));
        }

        @Override
        public void flush() {
            // Logcat writes each line at once: nothing is held back.
        }
    }
}
