/*
 * Lazily supplies an "Unsupported CacheType" message built from the enum constant's name. The text
 * is the same for every kind, and a null cache type throws NullPointerException when get is
 * called.
 */
package app.rendering;

import io.bidmachine.protobuf.rendering.Rendering;

import supplier.ValueSupplier;

public final class UnsupportedCacheTypeMessage implements ValueSupplier {

    /** Selects the message variant; both variants currently read the same. */
    public final int kind;

    public final Rendering.CacheType cacheType;

    public UnsupportedCacheTypeMessage(Rendering.CacheType cacheType, int kind) {
        this.kind = kind;
        this.cacheType = cacheType;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "Unsupported CacheType - " + this.cacheType.name();
            default:
                return "Unsupported CacheType - " + this.cacheType.name();
        }
    }
}
