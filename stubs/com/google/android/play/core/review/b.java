// Stand-in for Play Core's in-app review manager under its R8 name "b" (Play Core is an AAR): asks
// Play for a review flow and launches it. There is no Play Store here, so the flow shows no
// dialog: both steps complete at once, as the real API does when Play decides not to show one.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import review.PlayClient;
import review.ReviewApi;

public final class b implements ReviewApi {

    /** The connection to Play's review service the manager was made with. */
    public final PlayClient client;

    public b(PlayClient client) {
        this.client = client;
    }

    /** Requests a review flow; the task succeeds with a ReviewInfo that shows nothing. */
    @Override
    public Task<ReviewInfo> requestReview() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        source.trySetResult(new ReviewInfo(true));
        return source.getTask();
    }

    /**
     * Launches the flow a request gave over the activity; the task completes once the flow is
     * over, which, with no dialog to show, is at once. As with Play, it never says whether the
     * user reviewed.
     */
    public Task<Void> launchReview(Activity activity, ReviewInfo info) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.trySetResult(null);
        return source.getTask();
    }
}
