package app.core;

import java.util.LinkedHashMap;

/**
 * A set of analytics properties, by name, in the order they were put
 * (PresetPropManager.putIfAllowed puts them).
 */
public final class PropertyBag extends LinkedHashMap<String, Object> {
}
