package action;

/**
 * Work that a queued task runs on its worker thread; whatever it throws is reported, not passed on.
 */
public interface Action {

    void execute();
}
