package provider;

/**
 * Gives a value each time it is asked; how it is found is the supplier's own business.
 */
public interface Supplier {

    Object get();
}
