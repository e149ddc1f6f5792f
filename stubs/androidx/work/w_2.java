// Stand-in for WorkManager's Operation.State.FAILURE under its R8 name "w_2" (work-runtime is an
// AAR, not on a Maven class path).
package androidx.work;

import common.OperationState;

/** The state of an operation that failed, with what it failed with. */
public final class w_2 extends OperationState {

    /** Why the operation failed. */
    public final Throwable s;

    public w_2(Throwable throwable) {
        this.s = throwable;
    }
}
