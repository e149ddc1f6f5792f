/*
 * Checks that BidTokenDefaults.tokenCodec is the IO dispatcher: a block run with withContext on it
 * reports a thread other than the one runBlocking runs on.
 */
package com.moloco.sdk.internal.bidtoken;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidTokenDefaultsTest {

    @Test
    public void bidTokenWorkRunsOnTheIoPoolOffTheCallersThread() throws Exception {
        Thread caller = Thread.currentThread();

        // runBlocking runs on the calling thread, so a different thread from withContext shows
        // that the work moved to the dispatcher.
        Thread worker = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                BuildersKt.withContext(BidTokenDefaults.tokenCodec, (inner, c) -> Thread.currentThread(), cont));

        assertSame(Dispatchers.getIO(), BidTokenDefaults.tokenCodec);
        assertNotSame(caller, worker);
    }
}
