/*
 * Adapter tied to one SSLSocket class, passed straight to BaseAdapter.
 */
package net.ralmero;

public final class ClassBoundAdapter extends BaseAdapter {
  public ClassBoundAdapter(Class sslSocketClass) {
    super(sslSocketClass);
  }
}
