// Stand-in for BidMachine's Executable (an ad SDK that cannot be had here): an action on one value.
package io.bidmachine;

public interface Executable<T> {

    void execute(T value);
}
