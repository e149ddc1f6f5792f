package mediautil;

import android.os.Handler;
import android.os.Looper;

/**
 * Helpers of the media code, as this copy of it names them.
 */
public final class Util {

    /** The device's Android API level. */
    public static final int SDK_INT = Platform.sdkInt;

    public static final byte[] EMPTY_BYTES = new byte[0];

    private Util() {
    }

    /**
     * timestamp * multiplier / divisor without overflowing where it can be helped: when one of
     * multiplier and divisor divides the other, the quotient is applied alone; otherwise the
     * product is taken in double precision. For example 5 * 1,000,000 / 1000 is 5 * 1000 = 5000.
     */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return timestamp / (divisor / multiplier);
        } else if (divisor < multiplier && multiplier % divisor == 0) {
            return timestamp * (multiplier / divisor);
        } else {
            return (long) (timestamp * ((double) multiplier / divisor));
        }
    }

    /**
     * Runs runnable at once when called on the handler's thread, otherwise posts it there. Nothing
     * runs when that thread has ended.
     */
    public static void postOrRun(Handler handler, Runnable runnable) {
        Looper looper = handler.getLooper();
        if (!looper.getThread().isAlive()) {
            return;
        }
        if (looper == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Milliseconds as microseconds. */
    public static long toMicros(long timeMs) {
        return timeMs * 1000;
    }

    /** value, raised to min or lowered to max when it lies outside min..max. */
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
