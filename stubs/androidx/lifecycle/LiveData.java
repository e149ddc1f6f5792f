// Stand-in for AndroidX Lifecycle's LiveData (lifecycle-livedata-core is an AAR, not on a Maven
// class path): a value holder whose values, posted from any thread, are set on the main thread.
package androidx.lifecycle;

import android.os.Looper;

/**
 * Holds a value that is set on the main thread. A poster from another thread puts the value in
 * {@link #mPendingData} under {@link #mDataLock} and posts {@link #mPostValueRunnable} to the main
 * thread only when nothing was pending, so the main thread sets only the latest posted value.
 */
public abstract class LiveData<T> {

    /** The pending value while no posted value waits. */
    public static final Object NOT_SET = new Object();

    /** Guards {@link #mPendingData} between the posting threads and the main thread. */
    public final Object mDataLock = new Object();

    /** The value posted last and not yet set, or {@link #NOT_SET}. */
    public volatile Object mPendingData = NOT_SET;

    /** The value set last on the main thread, {@link #NOT_SET} before the first. */
    private volatile Object mData = NOT_SET;

    /** Runs on the main thread: takes the pending value out and sets it. */
    public final Runnable mPostValueRunnable = new Runnable() {
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            Object newValue;
            synchronized (mDataLock) {
                newValue = mPendingData;
                mPendingData = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    /** Sets the value; only the main thread may. */
    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        mData = value;
    }
}
