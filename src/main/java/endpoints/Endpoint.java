package endpoints;

/**
 * One of several places the same media can be fetched from (a DASH base URL): its service
 * location, its priority (a lower number is tried first) and its weight among endpoints of the
 * same priority (a higher weight is picked more often).
 */
public final class Endpoint {

    public final String location;
    public final int priority;
    public final int weight;

    public Endpoint(String location, int priority, int weight) {
        this.location = location;
        this.priority = priority;
        this.weight = weight;
    }
}
