package ads;

/**
 * The state kept for one kind of full-screen ad.
 */
public final class AdTypeState {

    public final InterstitialType type;

    public AdTypeState(InterstitialType type) {
        this.type = type;
    }
}
