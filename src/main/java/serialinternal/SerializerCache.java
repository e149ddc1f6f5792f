package serialinternal;

/**
 * The cache of the serializers looked up per class; {@code serializers.SerializerCaches} holds the
 * shared one. Only its type is used so far.
 */
public final class SerializerCache {
}
