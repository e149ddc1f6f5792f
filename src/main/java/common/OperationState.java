package common;

/**
 * The state of a background work operation. A plain OperationState is an operation still in
 * progress; androidx.work.y_2 is one that succeeded and androidx.work.w_2 one that failed.
 */
public class OperationState {
}
