// Stand-in for BidMachine's one-argument function interface (an ad SDK that cannot be had here).
package io.bidmachine;

public interface Function<T, R> {

    /** The result for the given argument. */
    R apply(T t);
}
