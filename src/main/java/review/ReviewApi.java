package review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Play Core's in-app review manager: asks Play for a review flow, then launches it.
 */
public interface ReviewApi {

    /** The task succeeds with the ReviewInfo to launch the flow with. */
    Task<ReviewInfo> requestReview();

    /**
     * Shows the review flow over the activity; the task completes once the flow is over, and does
     * not say whether the user reviewed.
     */
    Task<Void> launchReview(Activity activity, ReviewInfo info);
}
