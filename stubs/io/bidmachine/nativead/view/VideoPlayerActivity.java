// Stand-in for BidMachine's full-screen native video activity (an ad SDK that cannot be had here):
// a plain activity that takes the position to start the video at from its intent.
package io.bidmachine.nativead.view;

import android.app.Activity;
import android.os.Bundle;

public class VideoPlayerActivity extends Activity {

    /** Where the video starts, in milliseconds: the intent's "io.bidmachine.seekTo", 0 if absent. */
    public int a_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_4 = getIntent().getIntExtra("io.bidmachine.seekTo", 0);
    }
}
