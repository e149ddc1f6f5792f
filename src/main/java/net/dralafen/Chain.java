/*
 * Declares one intercept step and exposes a shared default FilterSet.
 */
package net.dralafen;

public interface Chain {
    public static final FilterSet DEFAULT = new FilterSet();

    PendingRequest intercept(Endpoint endpoint, Response response);
}
