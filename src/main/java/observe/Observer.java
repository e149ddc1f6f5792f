package observe;

/** Something that reads the values it follows again on request. */
public interface Observer {

    void refresh();
}
