/*
 * Checks that each notify path of ResultDispatcher logs under the tag "Relay", captured by
 * Robolectric's ShadowLog. Primary calls log at WARN, default calls at DEBUG and alternate calls
 * at INFO. A non-null tag is put before the message as "[tag] ". A message supplier that throws is
 * logged as that failure instead.
 */
package net.melsatia;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResultDispatcherTest {

    private static List<String> relayed() {
        // type is the numeric log level, so the expected strings are built from the Log constants.
        return ShadowLog.getLogsForTag("Relay").stream()
                .map(item -> item.type + " " + item.msg).collect(Collectors.toList());
    }

    @Test
    public void eachPathReachesTheRelayListenerWithItsLevelAndTag() {
        ResultDispatcher dispatcher = new ResultDispatcher();

        dispatcher.notifyPrimary(null, () -> "primary");
        dispatcher.notifyPrimary("net", () -> "tagged primary");
        dispatcher.notifyDefault(null, () -> "default");
        dispatcher.notifyDefault("net", () -> "tagged default");
        // The supplier returns an Integer, which is logged as its text "42".
        dispatcher.notifyAlternate(null, () -> 42);
        dispatcher.notifyAlternate("net", () -> "tagged alternate");

        assertEquals(List.of(Log.WARN + " primary", Log.WARN + " [net] tagged primary",
                Log.DEBUG + " default", Log.DEBUG + " [net] tagged default",
                Log.INFO + " 42", Log.INFO + " [net] tagged alternate"), relayed());
    }

    @Test
    public void aFailingMessageIsLoggedAsItsFailure() {
        new ResultDispatcher().notifyDefault(null, () -> {
            throw new IllegalStateException("no text");
        });

        // The thrown exception's string form follows a fixed prefix and is logged at DEBUG, the
        // level of the call that failed.
        assertEquals(List.of(Log.DEBUG + " Log message invocation failed: java.lang.IllegalStateException: no text"),
                relayed());
    }
}
