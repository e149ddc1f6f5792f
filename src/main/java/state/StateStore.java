package state;

/**
 * Keeps the state a configuration source's holder builds up; each holder makes its own.
 */
public final class StateStore {

    private StateStore() {
    }

    public static StateStore create() {
        return new StateStore();
    }
}
