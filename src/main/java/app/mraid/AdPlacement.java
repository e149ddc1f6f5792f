package app.mraid;

/** An ad placement, as the app's ad config names it. */
public final class AdPlacement {

    public final String id;

    public AdPlacement(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
