package reporting;

/**
 * The category an error is reported under (ok.ErrorReporter).
 */
public enum ErrorCategory {
    ONE_DT_GENERAL_ERROR,
}
