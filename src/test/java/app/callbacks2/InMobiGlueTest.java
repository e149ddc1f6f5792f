/*
 * Drives listener adapters the way the Android framework would call them and checks what each
 * hands on. The first test sends window visibility changes through the decor view's tree observer
 * into a state flow. It then completes two PixelCopy requests on the main looper and passes a
 * video size into a video view. The second test wraps a bare view in a FrameLayout. JUnit builds a
 * new instance for each test, so each test gets its own freshly set-up activity and window.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.media.tg_2;

import functions.Invokable1;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The InMobi (and Vungle) glue as Android calls it: tree observer, PixelCopy, media player. */
@RunWith(RobolectricTestRunner.class)
public class InMobiGlueTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void windowVisibilityPixelCopyAndVideoSizeReachTheSdkSteps() {
        View root = activity.getWindow().getDecorView();
        // The flow starts at null, so each check can only pass once a dispatched change has
        // written a value.
        MutableStateFlow<Boolean> visible = StateFlowKt.MutableStateFlow(null);
        root.getViewTreeObserver().addOnWindowVisibilityChangeListener(new WindowVisibilityListener(visible));
        for (int visibility : new int[] {View.GONE, View.VISIBLE}) {
            // dispatchOnWindowVisibilityChange is hidden framework API, so it is reached by
            // reflection. GONE must leave false in the flow and VISIBLE must leave true.
            ReflectionHelpers.callInstanceMethod(root.getViewTreeObserver(), "dispatchOnWindowVisibilityChange",
                    ClassParameter.from(int.class, visibility));
            assertEquals(visibility == View.VISIBLE, visible.getValue());
        }

        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Ref.BooleanRef copied = new Ref.BooleanRef();
        Bitmap[] handed = new Bitmap[1];
        // Records the bitmap the mode-1 listener hands on, so it can be compared by identity
        // below.
        Invokable1 callback = result -> {
            handed[0] = (Bitmap) result;
            return Unit.INSTANCE;
        };
        Handler main = new Handler(Looper.getMainLooper());
        // Mode 0 is expected to set the BooleanRef, and mode 1 to pass the same bitmap to the
        // callback. Both results are delivered through the main-looper handler.
        PixelCopy.request(activity.getWindow(), bitmap, new SwitchPixelCopyListener(0, copied, new tg_2()), main);
        PixelCopy.request(activity.getWindow(), bitmap, new SwitchPixelCopyListener(1, callback, bitmap), main);
        // The PixelCopy results wait as messages on the paused main looper. Idling runs them, so
        // the asserts see the listeners' effects.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(copied.element);
        assertSame(bitmap, handed[0]);

        com.vungle.ads.internal.ui.view.g_2 videoView = new com.vungle.ads.internal.ui.view.g_2(activity);
        // The media player argument is null; only the width and height are expected to land on the
        // view's videoWidth and videoHeight fields.
        new VideoSizeListener(videoView, 2).onVideoSizeChanged(null, 640, 360);
        assertEquals(640, videoView.videoWidth);
        assertEquals(360, videoView.videoHeight);
    }

    @Test
    public void adViewIsWrappedInAFrameItFills() {
        View ad = new View(activity);
        // Invoked with the activity, mode 2 returns a new FrameLayout that becomes the ad view's
        // parent, with MATCH_PARENT in both directions.
        FrameLayout frame = (FrameLayout) new ViewWrapFunction(ad, 2).invoke(activity);
        assertSame(frame, ad.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().height);
        // A view already shown elsewhere can't be wrapped again.
        assertThrows(IllegalStateException.class, () -> new ViewWrapFunction(ad, 2).invoke(activity));
    }
}
