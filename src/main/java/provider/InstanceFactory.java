package provider;

/**
 * Makes or finds an instance each time it is asked.
 */
public interface InstanceFactory {

    Object get();
}
