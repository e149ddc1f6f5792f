// Stand-in for Jetpack Compose's runtime (an AndroidX AAR, not on a Maven class path): the
// @Composable marker. Without the Compose compiler it only marks functions and function types.
package androidx.compose.runtime;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a function, or a function type, that runs in a composition. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE_USE})
public @interface Composable {
}
