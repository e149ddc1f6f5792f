package cq;

/**
 * A source of the executor that one kind of BidMachine's work runs on (under its R8 name).
 */
public interface c_2 {
}
