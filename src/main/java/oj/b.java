package oj;

/**
 * An ad the Vungle SDK has loaded (its payload, under its R8 name): the placement it is for.
 */
public final class b {

    public final String placementId;

    public b(String placementId) {
        this.placementId = placementId;
    }
}
