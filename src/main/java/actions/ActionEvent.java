package actions;

/**
 * A viewability event that an ad network reports for a shown ad, by name (e.g. "impression").
 */
public final class ActionEvent {

    public final String name;

    public ActionEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
