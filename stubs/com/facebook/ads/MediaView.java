// Stand-in for Meta Audience Network's MediaView (the SDK is not to be had): the view a native ad's
// media shows in, through the media view API the SDK's loader makes (e_2 action 16 makes a fresh one).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public class MediaView extends FrameLayout {

    public final AdViewConstructorParams mConstructorParams;
    public MediaViewApi mMediaViewApi;
    /** The API the view's calls go to, once attached. */
    public MediaViewApi mAdComponentViewApi;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new AdViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(MediaViewApi api) {
        mAdComponentViewApi = api;
    }
}
