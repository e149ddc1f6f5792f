/*
 * Counts outstanding blockers behind a closed flag. tryBlock raises the count only while the flag
 * is false, and unblock lowers it. Both run under the instance monitor, so the closed check and
 * the increment happen as one step. An unblock without a matching block throws.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.callbacks3.CloseAction;

import kotlin.jvm.functions.Function0;

public final class CallBlocker {
    public final AtomicInteger blockCount;
    public final AtomicBoolean closed;
    public Function0 disposed;

    public CallBlocker(CloseAction closeAction) {
        this.blockCount = new AtomicInteger(0);
        this.closed = new AtomicBoolean(false);
    }

    // Counts one more blocker unless already closed.
    public final boolean tryBlock() {
        synchronized (this) {
            if (!this.closed.get()) {
                this.blockCount.incrementAndGet();
                return true;
            }
            return false;
        }
    }

    public final void unblock() {
        synchronized (this) {
            this.blockCount.decrementAndGet();
            // The decrement happens before the check, so after an unbalanced call the count is
            // left at -1 when the exception is thrown.
            if (this.blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.".toString());
            }
        }
    }
}
