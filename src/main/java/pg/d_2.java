package pg;

/**
 * Qualifies the scheduled executor among the app's registered components (under its R8 name); see
 * app.di.ExecutorFactory.scheduledQualifier.
 */
public @interface d_2 {
}
