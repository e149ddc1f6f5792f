package reflection;

/**
 * Makes a new instance of one type each time it is asked (Gson's object constructor).
 */
public interface InstanceFactory {

    Object construct();
}
