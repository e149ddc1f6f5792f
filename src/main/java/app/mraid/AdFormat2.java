package app.mraid;

import resource.Releasable;

/**
 * A shown ad of one format; it is released when its holder lets it go.
 */
public interface AdFormat2 extends Releasable {
}
