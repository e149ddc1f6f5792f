/*
 * Each setter overwrites one SemanticsScope field, so a later call on the same scope replaces the
 * earlier value.
 */
package semantics;

/**
 * Sets a UI element's semantics properties.
 */
public final class SemanticsSetters {

    public static void setDescription(SemanticsScope scope, String description) {
        scope.contentDescription = description;
    }

    public static void setTag(SemanticsScope scope, String tag) {
        scope.testTag = tag;
    }
}
