// Stand-in for WorkManager's Operation under its R8 name "z_2" (work-runtime is an AAR, not on a
// Maven class path).
package androidx.work;

import common.OperationState;

/**
 * A WorkManager operation (an enqueue or a cancel): its state starts in progress and ends as
 * success ({@link y_2}) or failure ({@link w_2}).
 */
public interface z_2 {

    /** The state of an operation that has not finished yet. */
    OperationState Q8 = new OperationState();
}
