package reviewflow;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.norletor.google.DDOGooglePlayCoreMgr;
import com.norletor.util.debug.DDODebug;

import playcore.ReviewHelper;

/**
 * Told when Play answers an in-app review request: a granted request launches the review flow
 * over the activity; a refused one opens the app's store listing instead.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {

    public final ReviewHelper helper;
    public final Activity activity;

    public ReviewCompleteListener(ReviewHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            helper.reviewApi.launchReview(activity, task.getResult());
        } else {
            DDODebug.LogD("ddo_google_play_core", "Review request failed, opening the store listing");
            DDOGooglePlayCoreMgr.openStoreListing(activity);
        }
    }
}
