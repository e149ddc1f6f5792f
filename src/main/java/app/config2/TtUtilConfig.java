package app.config2;

import constants.TtConstants;

import workdb.Logger;

/**
 * Shared TT utility state; creates the "TTUtil" logger when the class is loaded.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class TtUtilConfig {

    /**
     * Shared default value
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The logger is constructed only for its side effect when the class loads; the instance is
        // not kept.
        new Logger("TTUtil", TtConstants.LOG_LEVEL);
    }
}
