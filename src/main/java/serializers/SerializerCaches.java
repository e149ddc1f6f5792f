package serializers;

import serialinternal.SerializerCache;

/** The shared serializer caches. */
public final class SerializerCaches {

    /** The cache of the serializers of plain (not parametrized) classes. */
    public static final SerializerCache cache = new SerializerCache();

    private SerializerCaches() {
    }
}
