package qg;

import java.util.Objects;

/**
 * A component type together with the qualifier annotation it is registered under (under its R8
 * name), e.g. the Executor qualified as the I/O one; two are equal when both parts are.
 */
public final class q_2 {

    public final Class<?> qualifier;
    public final Class<?> type;

    public q_2(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && ((q_2) other).qualifier == qualifier && ((q_2) other).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
