/*
 * Tests RuleLoader's reading loop through a subclass whose readRule answers from a map: with
 * content, null, a thrown error or a long suspension. A test binds a LoadRequest with the rules
 * and the sink, then calls onStart. It then waits on latches: the sink counts one down on its
 * first report, and the reader counts another down on its first read. The tests check for one
 * entry per rule, in order, with each read error mapped to a code. They also check that onStop
 * during a read ends the loop with no report.
 */
package io.bidmachine.analytics.internal.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import io.bidmachine.analytics.ReaderConfig;
import io.bidmachine.analytics.internal.module.ResultSink;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuleLoaderTest {

    /** A reader whose rules answer with what is given for them: content, null, a throwable, or "wait" (suspends). */
    static final class Reader extends RuleLoader {
        final Map<ReaderConfig.Rule, Object> answers;
        /**
         * Counted down at the first read, so a test can wait until reading has begun.
         */
        final CountDownLatch reading = new CountDownLatch(1);

        Reader(Map<ReaderConfig.Rule, Object> answers) {
            this.answers = answers;
        }

        @Override
        public String sourceName() {
            return "reader";
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Object readRule(ReaderConfig.Rule rule, Continuation<? super String> continuation) {
            Object answer = answers.get(rule);
            reading.countDown();
            if ("wait".equals(answer)) {
                // delay suspends for a minute, so only a stop can end this read. The suspension
                // marker that delay returns is handed back as readRule's result.
                return DelayKt.delay(60_000L, (Continuation) continuation);
            }
            if (answer instanceof Throwable) {
                // A checked exception such as IOException leaves this method without a throws
                // clause.
                RuleLoaderTest.<RuntimeException>sneakyThrow((Throwable) answer);
            }
            return answer;
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call, so no throws clause is needed. The cast
        // is erased, and the throwable itself is thrown.
        throw (T) throwable;
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<List<ResultSink.Entry>> reports = new CopyOnWriteArrayList<>();
    private final CountDownLatch reported = new CountDownLatch(1);
    private final ResultSink sink = entries -> {
        reports.add(entries);
        reported.countDown();
    };

    private static String describe(ResultSink.Entry entry) {
        return entry.getError() == null ? "content " + entry.getContent()
                : entry.getError().source + " " + entry.getError().code + " " + entry.getError().message;
    }

    @Test
    public void eachRuleGivesOneEntryWithItsReadErrorAsACode() throws Exception {
        // Map.of rejects duplicate keys, so the five rules used as keys must be unequal. The sixth
        // rule has no answer and reads null.
        List<ReaderConfig.Rule> rules = Stream.generate(ReaderConfig.Rule::new).limit(6).toList();
        Reader reader = new Reader(Map.of(
                rules.get(0), "v=1",
                rules.get(1), new FileNotFoundException("gone"),
                rules.get(2), new SecurityException("denied"),
                rules.get(3), new IllegalStateException("garbled"),
                rules.get(4), new IOException("disk")));
        reader.bind(new RuleLoader.LoadRequest(60_000L, rules, sink));

        reader.onStart(context);
        try {
            assertTrue(reported.await(10, TimeUnit.SECONDS));
        } finally {
            // Stopped in finally, so the loop ends even if no report arrives in time.
            reader.onStop(context);
        }

        List<String> entries = reports.get(0).stream().map(RuleLoaderTest::describe).toList();
        // FileNotFoundException is an IOException yet gets its own code. The plain IOException and
        // the null answer both give READER_INVALID.
        assertEquals(List.of("content v=1", "reader READER_NO_CONTENT gone", "reader READER_NO_ACCESS denied",
                "reader READER_BAD_CONTENT garbled", "reader READER_INVALID disk", "reader READER_INVALID "), entries);
        // Entries come in the rules' order, one for each rule.
        assertEquals(rules, reports.get(0).stream().map(ResultSink.Entry::getRule).toList());
    }

    @Test
    public void stopWhileARuleIsReadEndsTheLoopWithoutAReport() throws Exception {
        ReaderConfig.Rule rule = new ReaderConfig.Rule();
        Reader reader = new Reader(Map.of(rule, "wait"));
        reader.bind(new RuleLoader.LoadRequest(10L, List.of(rule), sink));

        reader.onStart(context);
        // Waiting for the first read means onStop lands during the suspended read, not before the
        // loop starts.
        assertTrue(reader.reading.await(10, TimeUnit.SECONDS));
        reader.onStop(context);

        // The cancellation must end the loop, not be reported as a failed rule.
        assertFalse(reported.await(300, TimeUnit.MILLISECONDS));
        assertTrue(reports.isEmpty());
    }
}
