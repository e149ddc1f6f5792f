package flow;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Makes state holders.
 */
public final class StateHolders {

    private StateHolders() {
    }

    /** A holder that starts with initial and is updated by compare-and-set. */
    public static <T> CasReference<T> create(T initial) {
        return new AtomicStateHolder<>(initial);
    }

    /** A CasReference on an AtomicReference. */
    private static final class AtomicStateHolder<T> implements CasReference<T> {

        private final AtomicReference<T> value;

        AtomicStateHolder(T initial) {
            this.value = new AtomicReference<>(initial);
        }

        @Override
        public T getValue() {
            return value.get();
        }

        @Override
        public boolean compareAndSet(T expect, T update) {
            return value.compareAndSet(expect, update);
        }
    }
}
