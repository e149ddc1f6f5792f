package profiles;

/**
 * Hears how the install of the app's baseline profile went.
 */
public interface DiagnosticsListener {

    /** A diagnostic step of the install happened. */
    void onDiagnostic();

    /** The install ended with result code code; data is its detail (an exception on failure), or null. */
    void setResultWithCode(int code, Object data);
}
