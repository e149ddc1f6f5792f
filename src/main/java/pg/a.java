package pg;

/**
 * Qualifies the I/O executor among the app's registered components (under its R8 name); see
 * app.di.ExecutorFactory.ioQualifier.
 */
public @interface a {
}
