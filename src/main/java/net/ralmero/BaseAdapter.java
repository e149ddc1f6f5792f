package net.ralmero;

/**
 * A socket adapter bound to one SSLSocket class; nothing in this build adapts through it yet.
 */
public class BaseAdapter {

    public final Class sslSocketClass;

    public BaseAdapter(Class sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }
}
