package request;

/**
 * Where a CallbackRequest is: not started, running, or ended with a result or an error.
 */
public enum RequestState {
    Idle,
    Running,
    Success,
    Failure,
}
