/*
 * A final subclass of AdContext that adds no state or behaviour.
 */
package convert;

import app.transition.AdContext;

public final class DefaultBinding extends AdContext {
}
