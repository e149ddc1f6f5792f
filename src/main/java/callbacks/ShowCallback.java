package callbacks;

/**
 * Where a shown ad's events go: target, the ad's callback wrapper.
 */
public final class ShowCallback {

    public final Object target;

    public ShowCallback(Object target) {
        this.target = target;
    }
}
