package support;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.norletor.util.debug.DDODebug;

import review.ReviewApi;

/**
 * The review manager debug builds use instead of Play's (Play Core's fake manager): the request
 * always succeeds and the flow shows nothing and is over at once, so the app's review path can be
 * run without a Play Store listing.
 */
public final class DebugReviewApi implements ReviewApi {

    public final Context context;

    /** kind is the shrinker's selector for this class (11) and picks nothing here. */
    public DebugReviewApi(Context context, int kind) {
        this.context = context;
    }

    @Override
    public Task<ReviewInfo> requestReview() {
        return Tasks.forResult(new ReviewInfo(true));
    }

    @Override
    public Task<Void> launchReview(Activity activity, ReviewInfo info) {
        DDODebug.LogD("ddo_google_play_core", "Debug review flow launched");
        return Tasks.forResult(null);
    }
}
