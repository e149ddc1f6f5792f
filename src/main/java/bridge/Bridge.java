package bridge;

/**
 * A bridge that must be set up once before use; StartupTask picks one by the SDK's version.
 */
public interface Bridge {

    /** Sets the bridge up; later calls do nothing more. */
    void init();
}
