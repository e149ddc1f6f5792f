package info;

/** A piece of information a service hands out, held as text. */
public final class ServiceInfo {

    public final String value;

    public ServiceInfo(String value) {
        this.value = value;
    }
}
