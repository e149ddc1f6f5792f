package playcore;

import review.ReviewApi;

/**
 * Holds the review manager one in-app review request goes through; made per request.
 */
public final class ReviewHelper {

    /** The manager: Play's, or the debug one in debug builds; set on first use. */
    public ReviewApi reviewApi;

    /** kind and flags are the shrinker's selector for this class (6, 0) and pick nothing here. */
    public ReviewHelper(int kind, int flags) {
    }
}
