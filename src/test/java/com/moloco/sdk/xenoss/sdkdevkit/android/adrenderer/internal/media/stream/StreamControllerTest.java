/*
 * Tests a stream controller that puts incoming chunks and state reports onto one flow, keeps the
 * latest report as its state, and passes reports to an optional listener. One test collects the
 * flow while a second coroutine feeds it. One checks that the state is updated before the listener
 * runs. One checks value equality and the text form of download progress. Each test gets a new
 * controller, because JUnit makes a new instance for each test.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamControllerTest {

    private final StreamController controller = new StreamController(new StreamSource(new File("ad.mp4")));

    @Test
    public void collectorHearsTheChunksAndReportsAsTheyCome() throws Exception {
        StreamChunk chunk = new StreamChunk(new byte[] {1, 2, 3});
        StreamEvent report = new StreamEvent(new StreamProgress(3, 10));

        // runBlocking holds the test thread until the collector has its two items, then returns
        // what the async block produced.
        Object heard = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            // Starting the collector UNDISPATCHED runs it up to its first suspension at once, so
            // it is already collecting when the launched block emits. take(2) ends collection
            // after the chunk and the report.
            Deferred collected = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (s, c) -> FlowKt.toList(FlowKt.take(controller.scope, 2), new ArrayList<>(), c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
                // The chunk goes in through onItem and the report through updateState; both arrive
                // on the same flow, in this order.
                controller.onItem.invoke(chunk);
                controller.updateState(report);
                return Unit.INSTANCE;
            });
            return collected.await(cont);
        });

        assertEquals(List.of(chunk, report), heard);
        assertSame(report, controller.state);
    }

    @Test
    public void reportBecomesTheStateBeforeTheListenerHearsIt() {
        StreamEvent first = new StreamEvent(new StreamProgress(1, 10));
        // No listener is set yet, and updateState still stores the report.
        controller.updateState(first);
        assertSame(first, controller.state);

        List<StreamStatus> stateWhenHeard = new ArrayList<>();
        // The listener reads the controller's state while it runs, so the recorded value shows
        // whether the state was set before the call.
        controller.onEvent = event -> {
            stateWhenHeard.add(controller.state);
            return Unit.INSTANCE;
        };
        StreamEvent second = new StreamEvent(new StreamProgress(5, 10));
        controller.updateState(second);
        assertEquals(List.of(second), stateWhenHeard);
    }

    @Test
    public void progressComparesByBothCounts() {
        StreamProgress progress = new StreamProgress(3, 10);
        assertEquals(new StreamProgress(3, 10), progress);
        assertEquals(new StreamProgress(3, 10).hashCode(), progress.hashCode());
        assertNotEquals(new StreamProgress(4, 10), progress);
        assertNotEquals(new StreamProgress(3, 11), progress);
        // The text form names the class Progress and lists both counts in constructor order.
        assertEquals("Progress(bytesDownloaded=3, totalBytes=10)", progress.toString());
    }
}
