package callbacks;

/**
 * An action run on a callback object it is handed.
 */
public interface CallbackAction {

    void invoke(Object callback);
}
