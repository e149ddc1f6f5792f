package adui;

/** An action of an ad's share dialog: what it does (type) with its link (value). */
public final class AdAction {
    public final AdActionType type;
    public final String value;

    public AdAction(AdActionType type, String value) {
        this.type = type;
        this.value = value;
    }
}
