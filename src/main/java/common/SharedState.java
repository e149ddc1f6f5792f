package common;

/**
 * An int state that the callbacks of one owner share: each reads and changes it; it starts at the
 * value it is made with.
 */
public final class SharedState {

    public volatile int value;

    public SharedState(int value) {
        this.value = value;
    }
}
