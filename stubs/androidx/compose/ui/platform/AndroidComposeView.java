// Stand-in for Jetpack Compose UI's AndroidComposeView (an AndroidX AAR), with the R8 names of the
// members the app uses: the view that shows a composition's layout nodes and the Android views
// placed among them, and replays the last motion event when the layout under the pointer moves
// (e_2 action 5).
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Shows a composition; the Android views of its AndroidView nodes go in its views handler. */
public class AndroidComposeView extends FrameLayout implements e2.m0_2 {

    /** The last motion event seen (previousMotionEvent), or null. */
    public MotionEvent e0;
    /** The time to replay it at (relayoutTime). */
    public long f0;

    private AndroidViewsHandler androidViewsHandler;

    public AndroidComposeView(Context context) {
        super(context);
    }

    /** Made and added as a child on first use. */
    public AndroidViewsHandler getAndroidViewsHandler() {
        if (androidViewsHandler == null) {
            androidViewsHandler = new AndroidViewsHandler(getContext());
            addView(androidViewsHandler);
        }
        return androidViewsHandler;
    }

    /**
     * Sends a copy of event with the action at eventTime through this view (sendSimulatedEvent):
     * hover actions (or forceHover) as a generic motion event, others as a touch.
     */
    public void D(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action,
                event.getX(), event.getY(), event.getMetaState());
        if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) {
            dispatchGenericMotionEvent(copy);
        } else {
            dispatchTouchEvent(copy);
        }
        copy.recycle();
    }
}
