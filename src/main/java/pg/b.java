package pg;

/**
 * Qualifies the blocking executor among the app's registered components (under its R8 name); see
 * app.di.ExecutorFactory.blockingQualifier.
 */
public @interface b {
}
