/*
 * Exposes a single raw-typed static Stack shared across the whole process.
 */
package app.support;

import java.util.Stack;

public abstract class ActivityStack {
    public static final Stack bundlePool = new Stack();
}
