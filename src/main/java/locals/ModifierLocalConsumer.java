package locals;

/** Compose's ModifierLocalConsumer: a modifier that reads modifier locals. */
public interface ModifierLocalConsumer {

    /** The modifier locals around it were set or changed. */
    void onLocalsUpdated(LocalReadScope scope);
}
