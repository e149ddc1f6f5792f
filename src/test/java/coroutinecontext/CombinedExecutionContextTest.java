/*
 * Checks CombinedExecutionContext as a coroutine context in three ways. A coroutine run under it
 * sees both its elements. plus replaces an element that has the same key and keeps the
 * continuation interceptor as the outermost element. The fold opcodes of SwitchFunction2 count
 * thread-context elements and install them, recording each earlier thread-local value so that it
 * can be restored.
 */
package coroutinecontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.callbacks2.SwitchFunction2;

import contextstate.ElementState;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The combined coroutine context (SwitchFunction2's opcodes 12 and 13) and thread-context folds (17-20). */
@RunWith(RobolectricTestRunner.class)
public class CombinedExecutionContextTest {

    /**
     * Separate thread locals let the fold test tell which element set which value.
     */
    private static final ThreadLocal<String> USER = new ThreadLocal<>();
    private static final ThreadLocal<String> SCREEN = new ThreadLocal<>();

    private static ThreadContextElement<String> user(String value) {
        return ThreadContextElementKt.asContextElement(USER, value);
    }

    @Test
    public void coroutineRunsWithTheCombinedContext() throws InterruptedException {
        CoroutineContext context = new CombinedExecutionContext(new CoroutineName("ad"), user("u1"));

        // seen[2] is read inside the coroutine, after runBlocking has added its event loop to the
        // context.
        Object[] seen = (Object[]) BuildersKt.runBlocking(context, (scope, continuation) -> new Object[] {
                USER.get(),
                scope.getCoroutineContext().get(CoroutineName.Key).getName(),
                ((CombinedExecutionContext) scope.getCoroutineContext()).element});

        assertEquals("u1", seen[0]);
        assertEquals("ad", seen[1]);
        // runBlocking added its event loop: it went outermost.
        assertTrue(seen[2] instanceof ContinuationInterceptor);
        // Back on the test thread USER is unset again, because the element restored its earlier
        // value when the coroutine ended.
        assertNull(USER.get());
    }

    @Test
    public void plusReplacesByKeyAndKeepsTheInterceptorOutermost() {
        CoroutineName a = new CoroutineName("a");
        CoroutineName b = new CoroutineName("b");
        ThreadContextElement<String> u = user("u");
        CombinedExecutionContext withIo = new CombinedExecutionContext(Dispatchers.getIO(), a);

        // u has a new key, so it is added before the interceptor, which stays as element and comes
        // last in the string.
        CombinedExecutionContext added = (CombinedExecutionContext) withIo.plus(u);
        assertSame(Dispatchers.getIO(), added.element);
        assertEquals("[" + a + ", " + u + ", Dispatchers.IO]", added.toString());

        // b has a's key, so it takes a's place rather than being added.
        CombinedExecutionContext renamed = (CombinedExecutionContext) withIo.plus(b);
        assertSame(Dispatchers.getIO(), renamed.element);
        assertEquals("[CoroutineName(b), Dispatchers.IO]", renamed.toString());

        // Without an interceptor the replaced name is dropped and b goes last, giving [u, b]
        // rather than [b, u].
        assertEquals("[" + u + ", CoroutineName(b)]", new CombinedExecutionContext(a, u).plus(b).toString());
        // An element of the context's only key replaces it whole.
        assertSame(b, new SwitchFunction2(13).invoke(a, b));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void threadContextElementsAreCountedUpdatedAndRecorded() {
        ThreadContextElement<String> user = user("u2");
        ThreadContextElement<String> screen = ThreadContextElementKt.asContextElement(SCREEN, "s2");
        CoroutineContext one = new CombinedExecutionContext(new CoroutineName("n"), user);
        CoroutineContext two = new CombinedExecutionContext(screen, one);

        // Opcode 18 gives the number of thread-context elements, except that exactly one comes
        // back as the element itself.
        assertEquals(0, (int) new CoroutineName("n").fold(0, new SwitchFunction2(18)));
        assertSame(user, one.fold(0, new SwitchFunction2(18)));
        assertEquals(2, two.fold(0, new SwitchFunction2(18)));
        // Opcode 17 counts every element, not only thread-context ones: screen, the name and user
        // make 3.
        assertEquals(3, (int) two.fold(0, new SwitchFunction2(17)));
        assertSame(user, two.fold(null, new SwitchFunction2(19)));

        USER.set("before");
        // Opcode 20 fills an ElementState sized by opcode 18's count of 2. Each thread-context
        // element is stored with the value its thread local held before, and then its own value is
        // set.
        ElementState state = (ElementState) two.<Object>fold(new ElementState(two, 2), new SwitchFunction2(20));
        try {
            assertEquals(2, state.index);
            assertSame(user, state.elements[0]);
            assertSame(screen, state.elements[1]);
            assertEquals("before", state.values[0]);
            assertNull(state.values[1]);
            assertEquals("u2", USER.get());
            assertEquals("s2", SCREEN.get());
        } finally {
            // The values are restored from the last index down, the reverse of the order in which
            // they were set.
            for (int i = state.index - 1; i >= 0; i--) {
                ((ThreadContextElement<Object>) state.elements[i]).restoreThreadContext(two, state.values[i]);
            }
            USER.remove();
        }
        // SCREEN held nothing before, so restoring its element leaves it unset.
        assertNull(SCREEN.get());
    }
}
