package ch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import qg.q_2;

/**
 * Holds BidMachine's init callback and the tasks that wait for the init to end (under its R8
 * name): a task given before {@link #B()} runs when B releases it, one given after runs at once.
 * The same R8 name is a component container too: components by qualified type, read with g.
 */
public final class c_2 {

    /** The init callback (an io.bidmachine.c_2); null when none was given. */
    public volatile Object c;

    /** The registered components, by qualified type. */
    public final Map<q_2, Object> components = new ConcurrentHashMap<>();

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean released;

    public void C(Runnable task) {
        synchronized (this) {
            if (!released) {
                waiting.add(task);
                return;
            }
        }
        task.run();
    }

    /** Releases the waiting tasks, in the order given. */
    public void B() {
        List<Runnable> tasks;
        synchronized (this) {
            released = true;
            tasks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** The component registered under the qualified type; null when there is none. */
    public Object g(q_2 type) {
        return components.get(type);
    }
}
