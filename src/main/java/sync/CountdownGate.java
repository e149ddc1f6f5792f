package sync;

/**
 * A gate that opens when its count runs down to zero, unless it has been cancelled. Fields are
 * read and written under {@link #lock}.
 */
public final class CountdownGate {

    public final Object lock = new Object();
    public long remaining;
    public boolean cancelled;
    /** Set when the count went below zero. */
    public Throwable error;
    public boolean opened;

    public CountdownGate(long count) {
        this.remaining = count;
    }

    /** Opens the gate and wakes whoever waits on the lock. */
    public void open() {
        synchronized (lock) {
            opened = true;
            lock.notifyAll();
        }
    }
}
