// Stand-in for BidMachine's helpers under their R8 name: view helpers, the subtitle-to-cues
// helper of its bundled media3, and the executor of its background work.
package io.bidmachine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;
import java.util.concurrent.Executors;

import common.Consumer;
import subtitle.CuesWithTiming;
import subtitle.OutputOptions;
import text.Cue;
import webvtt.WebvttSubtitle;

public final class h1_2 {

    private static final cq.a BACKGROUND = new cq.a(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BidMachine");
        thread.setDaemon(true);
        return thread;
    }));

    /** The source of the executor BidMachine's background work runs on (a cq.a). */
    public static cq.c_2 U0() {
        return BACKGROUND;
    }

    /** Whether the activity's screen has a display cutout (a notch). */
    public static boolean a1(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** A new handler that runs what is posted to it on the main (UI) thread. */
    public static Handler O() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Hands the cues of a subtitle to output, one CuesWithTiming for each span between two event
     * times in which cues are shown. The spans from outputOptions.startTimeUs on come first (cues
     * already shown at that time as a span starting there); with outputAllCues the spans before it
     * follow, the one cut at the start time ending there.
     */
    public static void P1(WebvttSubtitle subtitle, OutputOptions outputOptions, Consumer output) {
        int count = subtitle.getEventTimeCount();
        long startTimeUs = outputOptions.startTimeUs;
        // -9223372036854775807 is the unset time: everything is handed out from the first event on.
        int startIndex = 0;
        if (startTimeUs != -9223372036854775807L) {
            int next = subtitle.getNextEventTimeIndex(startTimeUs);
            startIndex = next == -1 ? count : next;
            if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                startIndex--;
            }
        }
        boolean startsInsideCue = false;
        if (startTimeUs != -9223372036854775807L && startIndex < count) {
            long firstEventTimeUs = subtitle.getEventTime(startIndex);
            List<Cue> cuesAtStart = subtitle.getCues(startTimeUs);
            if (!cuesAtStart.isEmpty() && startTimeUs < firstEventTimeUs) {
                output.accept(new CuesWithTiming(cuesAtStart, startTimeUs, firstEventTimeUs - startTimeUs));
                startsInsideCue = true;
            }
        }
        for (int index = startIndex; index < count; index++) {
            outputEvent(subtitle, index, output);
        }
        if (outputOptions.outputAllCues) {
            int endIndex = startsInsideCue ? startIndex - 1 : startIndex;
            for (int index = 0; index < endIndex; index++) {
                outputEvent(subtitle, index, output);
            }
            if (startsInsideCue) {
                long cutStartUs = subtitle.getEventTime(endIndex);
                output.accept(new CuesWithTiming(subtitle.getCues(cutStartUs), cutStartUs, startTimeUs - cutStartUs));
            }
        }
    }

    /** The cues shown from one event time up to the next, when there are any and the span is not empty. */
    private static void outputEvent(WebvttSubtitle subtitle, int index, Consumer output) {
        long startUs = subtitle.getEventTime(index);
        List<Cue> cues = subtitle.getCues(startUs);
        if (cues.isEmpty() || index + 1 >= subtitle.getEventTimeCount()) {
            return;
        }
        long durationUs = subtitle.getEventTime(index + 1) - startUs;
        if (durationUs > 0) {
            output.accept(new CuesWithTiming(cues, startUs, durationUs));
        }
    }
}
