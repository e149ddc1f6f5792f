/*
 * Runs one of three startup actions chosen by mode. Mode 0 posts ChoreographerState's frame
 * callback only if ChoreographerState.posted is not yet set, recording the post time; mode 1 runs
 * an EmojiCompat step inside a trace section; any other mode creates the shared bridge on first
 * use and initializes it, swallowing any throwable.
 */
package app.core;

import android.os.Trace;
import android.view.Choreographer;

import androidx.emoji2.text.EmojiCompat;

import com.moloco.sdk.internal.publisher.j0_2;
import com.moloco.sdk.internal.services.bidtoken.e0_2;

import bridge.Bridge;
import bridge.DefaultBridge;
import holders.BridgeHolder;
import tracing.TraceConstants;

/**
 * Runnable whose action is chosen by its mode.
 */
public final class StartupTask implements Runnable {
    public final int mode;

    public StartupTask(int i) {
        this.mode = i;
    }

    public static void initBridge() {
        Bridge bridge;
        // Double-checked locking on BridgeHolder.class: the outer test skips the lock once a
        // bridge exists, the inner one stops two threads from both creating one.
        if (BridgeHolder.bridge == null) {
            synchronized (BridgeHolder.class) {
                if (BridgeHolder.bridge == null) {
                    // Major versions 1 to 4, a missing version or an unreadable one use the fallback bridge.
                    boolean useFallback;
                    try {
                        String versionName = j0_2.P0();
                        if (versionName == null) {
                            useFallback = true;
                        } else {
                            // Only the text before the first dot is parsed, so 4.2.1 gives 4 and
                            // the fallback, while 5.0 gives 5 and DefaultBridge.
                            int major = Integer.parseInt(versionName.split("\\.")[0]);
                            useFallback = major == 1 || major > 1 && major < 5;
                        }
                    } catch (Throwable unused) {
                        useFallback = true;
                    }
                    if (useFallback) {
                        bridge = new e0_2(17);
                    } else {
                        bridge = new DefaultBridge();
                    }
                    BridgeHolder.bridge = bridge;
                }
            }
        }
        // Read again outside the lock, so init runs on every call, not only on the one that
        // created the bridge.
        bridge = BridgeHolder.bridge;
        if (bridge != null) {
            bridge.init();
        }
    }

    public final void runSafely() {
        try {
            initBridge();
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                if (ChoreographerState.supported) {
                    synchronized (ChoreographerState.class) {
                        // Checked and set under the class lock so concurrent runs post the
                        // callback once.
                        if (!ChoreographerState.posted) {
                            ChoreographerState.posted = Boolean.TRUE;
                            ChoreographerState.postedAtNanos = System.nanoTime();
                            Choreographer.getInstance().postFrameCallback(ChoreographerState.frameCallback);
                        }
                    }
                    return;
                }
                return;
            case 1:
                try {
                    int traceTag = TraceConstants.traceTag;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.k != null) {
                        EmojiCompat.a().c();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            default:
                runSafely();
                return;
        }
    }
}
