/*
 * Collects four cache options and builds a CachePolicy from them, filling every other slot with
 * -1, false or null.
 */
package net.dralafen;

public final class CacheControlBuilder {
    public boolean refresh;
    public boolean skipStore;
    /**
     * Starts at -1, the same value build passes for the unset numeric slots.
     */
    public int staleLimit = -1;
    public boolean cachedOnly;

    public final CachePolicy build() {
        return new CachePolicy(this.refresh, this.skipStore, -1, -1, false, false, false, this.staleLimit, -1, this.cachedOnly, false, false, null);
    }
}
