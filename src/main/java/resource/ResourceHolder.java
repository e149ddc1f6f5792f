package resource;

/**
 * Holds a resource that is released when the holder is done with it.
 */
public final class ResourceHolder {

    public final Releasable resource;

    public ResourceHolder(Releasable resource) {
        this.resource = resource;
    }
}
