package qq;

/**
 * A Moloco bid token request as it is put together: the SDK version, the value the bid token
 * service gives and an optional extra part (null when there is none).
 */
public final class o {

    public String a;
    public Object b;
    public Object c;
}
