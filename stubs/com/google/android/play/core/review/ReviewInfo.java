// Stand-in for Play Core's ReviewInfo (Play Core is an AAR): the answer to a review flow request,
// handed back to launch the flow.
package com.google.android.play.core.review;

public final class ReviewInfo {

    /**
     * Whether launching the flow shows nothing. The real answer says so when Play will not show a
     * dialog (quota used up, not installed from Play); here there is no Play Store, so it is true.
     */
    public final boolean noOp;

    public ReviewInfo(boolean noOp) {
        this.noOp = noOp;
    }
}
