package ads;

/**
 * Controls a full-screen ad; a kind-15 TypedHolder keeps one beside the state of the interstitial
 * type it serves.
 */
public interface AdController {
}
