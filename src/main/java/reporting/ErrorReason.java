package reporting;

/**
 * Why a reported error happened; it names the wrapper exception (io.bidmachine.h1_2.i0).
 */
public enum ErrorReason {
    IGNITE_SERVICE_UNAVAILABLE,
}
