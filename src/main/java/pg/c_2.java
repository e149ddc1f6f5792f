package pg;

/**
 * Qualifies the compute executor among the app's registered components (under its R8 name); see
 * app.di.ExecutorFactory.computeQualifier.
 */
public @interface c_2 {
}
