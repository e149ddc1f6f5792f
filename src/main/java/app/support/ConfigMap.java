/*
 * A final, raw-typed HashMap subclass that adds no members of its own.
 */
package app.support;

import java.util.HashMap;

public final class ConfigMap extends HashMap {
}
